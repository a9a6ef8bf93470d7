/*
 * Draw callback that draws one rectangle with a stored paint and style, converting the packed
 * offset and size into left, top, right and bottom edges before calling the canvas.
 */
package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RectPainter implements Function1 {
    public final x0.d0_2 paint;
    public final long offset;
    public final long size;
    public final z0.c_2 style;

    public RectPainter(x0.d0_2 paint, long offset, long size, z0.c_2 style) {
        this.paint = paint;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o) {
        m1.h0_2 scope = (m1.h0_2) o;
        scope.a();
        // 0x68 is the mask of arguments that take their default value
        long topLeft;
        // With 0x68, bits 2, 4 and 0x10 are clear and bit 8 is set, so topLeft is offset, rectSize
        // is size, drawStyle is style and alpha is 1.0.
        if ((0x68 & 2) != 0) {
            topLeft = 0L;
        } else {
            topLeft = offset;
        }
        long rectSize;
        if ((0x68 & 4) != 0) {
            rectSize = z0.d_2.a0(scope.d.c(), topLeft);
        } else {
            rectSize = size;
        }
        float alpha = (0x68 & 8) != 0 ? 1.0F : 0.0F;
        z0.c_2 drawStyle = (0x68 & 0x10) != 0 ? z0.f.b : style;
        z0.b_2 state = scope.d;
        x0.l_2 canvas = state.d.c;
        // offsets and sizes pack x/width in the high 32 bits and y/height in the low 32 bits
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float left2 = Float.intBitsToFloat(xBits);
        // right and bottom add the width and height to the top-left corner; for example, offset
        // (10, 20) with size (30, 5) gives the edges 10, 20, 40 and 25.
        float right = Float.intBitsToFloat((int) (rectSize >> 32)) + left2;
        float top2 = Float.intBitsToFloat(yBits);
        canvas.f(left, top, right, Float.intBitsToFloat((int) (rectSize & 0xffffffffL)) + top2,
                state.d(this.paint, drawStyle, alpha, null, 3));
        return Unit.INSTANCE;
    }
}
