// Stand-in for androidx.compose.runtime.ComposerKt (minified Compose name): d is composeRuntimeError.
package e0;

public final class t_2 {
    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
