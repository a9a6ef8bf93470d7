// Stand-in for androidx.compose.foundation.ScrollingLayoutElement (a modifier element).
package androidx.compose.foundation;

public final class ScrollingLayoutElement implements q0.m_2 {
    public final app.render.y0_2 state;

    public ScrollingLayoutElement(app.render.y0_2 state) {
        this.state = state;
    }
}
