// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (minified Compose name).
package z0;

public final class b_2 implements d_2 {
    public a_2 d;
    public c2.a_2 e;

    @Override
    public long c() {
        return 0;
    }

    @Override
    public long D() {
        return 0;
    }

    public Object d(x0.d0_2 brush, c_2 style, float alpha, x0.j_2 colorFilter, int blendMode) {
        return null;
    }
}
