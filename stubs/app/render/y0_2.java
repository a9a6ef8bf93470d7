// Stand-in for androidx.compose.foundation.ScrollState (minified Compose name).
package app.render;

public final class y0_2 {
    public static Object i;
    public e0.i1_2 a, d;
    public q.i_2 c;
    public float e;

    public y0_2(int initial) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
