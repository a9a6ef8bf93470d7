// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaces (minified Compose name): the named spaces.
package y0;

public final class d_2 {
    public static q_2 e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, v, w;
}
