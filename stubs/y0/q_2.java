// Stand-in for androidx.compose.ui.graphics.colorspace.Rgb (minified Compose name).
package y0;

public class q_2 {
    public String a;
    public s_2 d;
    public float e, f;
    public r_2 g;
    public float[] h;
    public p_2 l, o;
}
