// Stand-in for Compose foundation's ScrollKt and ClickableKt (hand name): the a_2 functions f (verticalScroll), e (rememberScrollState) and c (clickable).
package androidx.compose.foundation;

import app.render.y0_2;
import ui.Modifier;

public final class FoundationModifiers {
    public static Modifier verticalScroll(Modifier modifier, y0_2 state) {
        return a_2.f((q0.m_2) modifier, state);
    }

    public static y0_2 rememberScrollState(runtime.Composer composer) {
        return a_2.e((e0.q_2) composer);
    }

    public static Modifier clickable(Modifier modifier, functions.Action onClick, int flags) {
        return a_2.c((q0.m_2) modifier, (b4.a_2) onClick, flags);
    }
}
