// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope and its draw defaults (minified Compose name).
package z0;

public interface d_2 {
    long c();

    long D();

    /**
     * Empty, as are G and I; Compose's DrawScope draws these shapes.
     */
    static void k(m1.h0_2 scope, x0.d0_2 brush, long topLeft, long size, long cornerRadius, g_2 style, int mask) {
    }

    static void G(d_2 scope, long color, long topLeft, long size, int mask) {
    }

    static void I(d_2 scope, x0.h_2 path, x0.d0_2 brush, c_2 style, int mask) {
    }

    static long a0(long size, long offset) {
        return c5.b_2.c(Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32)),
                Float.intBitsToFloat((int) size) - Float.intBitsToFloat((int) offset));
    }
}
