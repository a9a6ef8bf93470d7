// Stand-in for androidx.compose.foundation.BackgroundKt (real Compose name): background is a_2.a.
package androidx.compose.foundation;

public final class BackgroundKt {
    public static ui.Modifier background(ui.Modifier modifier, long color, x0.b0_2 shape) {
        return a_2.a((q0.m_2) modifier, color, shape);
    }
}
