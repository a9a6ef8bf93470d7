// Stand-in for androidx.compose.ui.graphics.AndroidPath (minified Compose name).
package x0;

public final class h_2 {
    public android.graphics.Path a;
    public android.graphics.RectF b;

    public static void a(h_2 path, w0.d_2 roundRect) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public w0.c_2 b() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public boolean c(h_2 path1, h_2 path2, int operation) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void d() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
