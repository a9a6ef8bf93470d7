// Stand-in for androidx.compose.foundation.ClickableElement (a modifier element).
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

/**
 * Omits the click label and role that Compose's element also holds.
 */
public final class ClickableElement implements q0.m_2 {
    public final q.i_2 interactionSource;
    public final app.render.l0_2 indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final Function0 onClick;

    public ClickableElement(q.i_2 interactionSource, app.render.l0_2 indication, boolean useLocalIndication, boolean enabled, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
