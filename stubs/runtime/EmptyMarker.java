// Stand-in for androidx.compose.runtime.Composer.Companion (hand name): EMPTY is Composer.Empty.
package runtime;

public final class EmptyMarker {
    public static final ComposerEmpty EMPTY = ComposerEmpty.EMPTY;
}
