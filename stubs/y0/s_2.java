// Stand-in for androidx.compose.ui.graphics.colorspace.WhitePoint (its minified name is not in the files; the type of Rgb.d).
package y0;

public final class s_2 {
    public float[] a() {
        return new float[] {0.9642f, 1f, 0.8249f};
    }
}
