// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope and its draw defaults (minified Compose name).
package z0;

public interface d_2 {
    long c();

    long D();

    static void k(m1.h0_2 scope, x0.d0_2 brush, long topLeft, long size, long cornerRadius, g_2 style, int mask) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    static void G(d_2 scope, long color, long topLeft, long size, int mask) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    static void I(d_2 scope, x0.h_2 path, x0.d0_2 brush, c_2 style, int mask) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    static long a0(long size, long offset) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
