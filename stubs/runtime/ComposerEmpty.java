// Stand-in for the type of androidx.compose.runtime.Composer.Empty (hand name): EMPTY is the one "nothing remembered" marker, also e0.k_2.a and EmptyMarker.EMPTY.
package runtime;

public final class ComposerEmpty extends e0.y0_2 {
    public static final ComposerEmpty EMPTY = new ComposerEmpty();
}
