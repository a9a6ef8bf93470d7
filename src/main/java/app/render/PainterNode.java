/*
 * Node that keeps alpha, brush and shape as mutable fields. At construction it builds one u0.b_2
 * draw node around a Dispatcher callback bound to this instance, registers it with q0 and keeps it
 * as drawCache. c0 does nothing, e and f0 both return false, and renderCache starts out null.
 */
package app.render;

import m1.u1_2;

public final class PainterNode extends m1.j_2 implements u1_2 {
    public RenderCache renderCache;
    public float alpha;
    public x0.d0_2 brush;
    public x0.b0_2 shape;
    public final u0.b_2 drawCache;

    public PainterNode(float alpha, x0.d0_2 brush, x0.b0_2 shape) {
        this.alpha = alpha;
        this.brush = brush;
        this.shape = shape;
        app.keys.Dispatcher onBuild = new app.keys.Dispatcher(5, this);
        u0.c_2 cacheParams = new u0.c_2();
        cacheParams.d = u0.f.d;
        u0.b_2 drawNode = new u0.b_2(cacheParams, onBuild);
        q0(drawNode);
        drawCache = drawNode;
    }

    @Override
    public final void c0(t1.i_2 semantics) {}

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final boolean f0() {
        return false;
    }
}
