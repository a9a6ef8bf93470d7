// Stand-in for androidx.compose.ui.graphics.colorspace.WhitePoint (its minified name is not in the files; the type of Rgb.d).
package y0;

public final class s_2 {
    public float[] a() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
