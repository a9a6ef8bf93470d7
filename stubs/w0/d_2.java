// Stand-in for androidx.compose.ui.geometry.RoundRect (minified Compose name): edges and the four corner radii.
package w0;

public final class d_2 {
    public final float a, b, c, d;
    public final long e, f_2, g, h;

    public d_2(float a, float b, float c, float d, long e, long f, long g, long h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_2 = f;
        this.g = g;
        this.h = h;
    }

    public float a() {
        return d - b;
    }

    public float b() {
        return c - a;
    }
}
