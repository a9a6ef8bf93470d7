/*
 * Draw callback that paints one x0.d0_2 paint in one of three ways, chosen by the stored values.
 * With clip set, it draws using only the offset. Otherwise it compares the x part of offset with
 * threshold. Below the threshold, drawing is limited to an inset rectangle of the current area; at
 * or above it, the offset goes through a.a_2.W with threshold and is drawn with the two sizes and
 * the shape.
 */
package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConditionalDraw implements Function1 {
    public final boolean clip;
    public final x0.d0_2 paint;
    public final long offset;
    public final float threshold;
    public final float inset;
    public final long outerSize;
    public final long innerSize;
    public final z0.g_2 shape;

    public ConditionalDraw(boolean clip, x0.d0_2 paint, long offset,
                           float threshold, float inset, long outerSize, long innerSize, z0.g_2 shape) {
        this.clip = clip;
        this.paint = paint;
        this.offset = offset;
        this.threshold = threshold;
        this.inset = inset;
        this.outerSize = outerSize;
        this.innerSize = innerSize;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o) {
        m1.h0_2 scope = (m1.h0_2) o;
        scope.a();
        z0.b_2 state = scope.d;
        boolean clip = this.clip;
        x0.d0_2 paint = this.paint;
        long offset = this.offset;
        if (clip) {
            z0.d_2.k(scope, paint, 0L, 0L, offset, null, 246);
        } else {
            // offset packs x as float bits in its high 32 bits.
            float x = Float.intBitsToFloat((int) (offset >> 32));
            float threshold = this.threshold;
            if (x < threshold) {
                float width = Float.intBitsToFloat((int) (state.c() >> 32));
                float inset = this.inset;
                float endX = width - inset;
                // For example, an area 100 wide and 40 high with inset 2 gives the rectangle from
                // (2, 2) to (98, 38).
                float endY = Float.intBitsToFloat((int) (state.c() & 0xffffffffL)) - inset;
                c2.a_2 drawContext = state.e;
                long saved = drawContext.p();
                drawContext.o().h();
                try {
                    // clip to the inset area while drawing
                    ((c2.a_2) ((n3.i_2) drawContext.a_3).e).o().d(inset, inset, endX, endY, 0);
                    z0.d_2.k(scope, paint, 0L, 0L, offset, null, 246);
                } finally {
                    // Running g() and z(saved) in finally restores the draw context even if
                    // drawing throws, so later drawing is not left limited to the inset rectangle.
                    drawContext.o().g();
                    drawContext.z(saved);
                }
            } else {
                long shrunk = a.a_2.W(offset, threshold);
                z0.d_2.k(scope, paint, outerSize, innerSize, shrunk, shape, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
