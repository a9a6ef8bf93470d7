// Stand-in for an R8 merge of Compose's Offset packing and Canvas.
package c5;

public class b_2 {
    public static long c(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static void a(q0.m_2 modifier, kotlin.jvm.functions.Function1 onDraw, e0.q_2 composer, int changed) {
    }
}
