// Stand-in for androidx.compose.foundation.BackgroundElement (a modifier element).
package androidx.compose.foundation;

public final class BackgroundElement implements q0.m_2 {
    public final long color;
    public final x0.b0_2 shape;

    public BackgroundElement(long color, x0.b0_2 shape) {
        this.color = color;
        this.shape = shape;
    }
}
