// Stand-in for androidx.compose.ui.geometry.Rect (minified Compose name): left, top, right, bottom.
package w0;

public final class c_2 {
    public float a, b, c, d;
}
