// Stand-in for androidx.compose.foundation.ScrollState (minified Compose name): a value (a) and maxValue (d) state and its interaction source (c); the views scroll themselves.
package app.render;

public final class y0_2 {
    public static Object i;
    public e0.i1_2 a, d;
    public q.i_2 c;
    public float e;

    public y0_2(int initial) {
        a = new e0.i1_2();
        a.h(initial);
        d = new e0.i1_2();
        d.h(Integer.MAX_VALUE);
        c = new q.i_2();
    }
}
