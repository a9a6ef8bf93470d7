// Stand-in for Compose foundation's ScrollKt and ClickableKt (hand name): the a_2 functions f (verticalScroll), e (rememberScrollState) and c (clickable).
package androidx.compose.foundation;

import app.render.y0_2;
import ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class FoundationModifiers {
    public static Modifier verticalScroll(Modifier modifier, y0_2 state) {
        return a_2.f((q0.m_2) modifier, state);
    }

    public static y0_2 rememberScrollState(runtime.Composer composer) {
        return a_2.e((e0.q_2) composer);
    }

    public static Modifier clickable(Modifier modifier, Function0 onClick, int flags) {
        return a_2.c((q0.m_2) modifier, (Function0) onClick, flags);
    }
}
