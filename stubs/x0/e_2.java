// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap (minified Compose name).
package x0;

public final class e_2 {
    public final android.graphics.Bitmap a;

    public e_2(android.graphics.Bitmap a) {
        this.a = a;
    }

    public int a() {
        android.graphics.Bitmap.Config c = a.getConfig();
        return c == android.graphics.Bitmap.Config.ALPHA_8 ? 1 : c == android.graphics.Bitmap.Config.RGB_565 ? 2
                : c == android.graphics.Bitmap.Config.RGBA_F16 ? 3 : c == android.graphics.Bitmap.Config.HARDWARE ? 4 : 0;
    }
}
