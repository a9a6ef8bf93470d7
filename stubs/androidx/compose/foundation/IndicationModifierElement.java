// Stand-in for androidx.compose.foundation.IndicationModifierElement (a modifier element).
package androidx.compose.foundation;

public final class IndicationModifierElement implements q0.m_2 {
    public final q.i_2 interactionSource;
    public final app.render.l0_2 indication;

    public IndicationModifierElement(q.i_2 interactionSource, app.render.l0_2 indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}
