// Stand-in for androidx.compose.foundation.layout.PaddingKt (real Compose name): the same functions as b_2.
package androidx.compose.foundation.layout;

import ui.Modifier;

public final class PaddingKt {
    public static Modifier padding(Modifier modifier, float all) {
        return b_2.f((q0.m_2) modifier, all, all, all, all);
    }

    public static Modifier padding(Modifier modifier, float top, float end, int defaults) {
        return b_2.g((q0.m_2) modifier, top, end, defaults);
    }
}
