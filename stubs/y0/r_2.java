// Stand-in for androidx.compose.ui.graphics.colorspace.TransferParameters (minified Compose name).
package y0;

public final class r_2 {
    public double a, b, c, d, e, f, g;
}
