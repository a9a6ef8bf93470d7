// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap (minified Compose name).
package x0;

public final class e_2 {
    public final android.graphics.Bitmap a;

    public e_2(android.graphics.Bitmap a) {
        this.a = a;
    }

    public int a() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
