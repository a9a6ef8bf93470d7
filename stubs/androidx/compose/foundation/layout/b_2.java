// Stand-in for androidx.compose.foundation.layout.PaddingKt (minified Compose name): the padding functions; the padding element (start, top, end, bottom in dp) is an instance of this class.
package androidx.compose.foundation.layout;

import q0.m_2;

public final class b_2 implements m_2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    b_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    // padding(horizontal, vertical)
    public static m_2 e(m_2 modifier, float horizontal, float vertical) {
        return f(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static m_2 f(m_2 modifier, float start, float top, float end, float bottom) {
        return modifier.c(new b_2(start, top, end, bottom));
    }

    // padding(top = , end = ) with the defaults mask (2 top, 4 end); start and bottom are 0
    public static m_2 g(m_2 modifier, float top, float end, int defaults) {
        return f(modifier, 0, (defaults & 2) != 0 ? 0 : top, (defaults & 4) != 0 ? 0 : end, 0);
    }
}
