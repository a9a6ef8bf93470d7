// Stand-in for androidx.compose.ui.graphics.AndroidPath_androidKt (minified Compose name).
package x0;

public final class i_2 {
    public static h_2 a() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
