// Stand-in for androidx.compose.ui.graphics.Outline (minified Compose name), with the ImageBitmapConfig to Bitmap.Config mapping merged in.
package x0;

public abstract class y_2 {
    public static android.graphics.Bitmap.Config u(int config) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
