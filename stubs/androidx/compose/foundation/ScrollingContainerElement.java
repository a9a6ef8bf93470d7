// Stand-in for androidx.compose.foundation.ScrollingContainerElement (a modifier element).
package androidx.compose.foundation;

/**
 * Compose's element also holds enabled, reverse-scrolling and fling settings.
 */
public final class ScrollingContainerElement implements q0.m_2 {
    public final app.render.y0_2 state;
    public final p.g0_2 orientation;
    public final q.i_2 interactionSource;

    public ScrollingContainerElement(app.render.y0_2 state, p.g0_2 orientation, q.i_2 interactionSource) {
        this.state = state;
        this.orientation = orientation;
        this.interactionSource = interactionSource;
    }
}
