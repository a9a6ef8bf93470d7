// Stand-in for androidx.compose.ui.graphics.Outline (minified Compose name), with the ImageBitmapConfig to Bitmap.Config mapping merged in.
package x0;

public abstract class y_2 {
    public static android.graphics.Bitmap.Config u(int config) {
        return config == 1 ? android.graphics.Bitmap.Config.ALPHA_8 : config == 2 ? android.graphics.Bitmap.Config.RGB_565
                : config == 3 ? android.graphics.Bitmap.Config.RGBA_F16 : config == 4 ? android.graphics.Bitmap.Config.HARDWARE : android.graphics.Bitmap.Config.ARGB_8888;
    }
}
