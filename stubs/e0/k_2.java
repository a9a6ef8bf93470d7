// Stand-in for androidx.compose.runtime.Composer.Companion (minified Compose name): a is Composer.Empty.
package e0;

public final class k_2 {
    public static final y0_2 a = runtime.ComposerEmpty.EMPTY;
}
