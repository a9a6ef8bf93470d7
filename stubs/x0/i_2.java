// Stand-in for androidx.compose.ui.graphics.AndroidPath_androidKt (minified Compose name).
package x0;

public final class i_2 {
    public static h_2 a() {
        h_2 path = new h_2();
        path.a = new android.graphics.Path();
        return path;
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
