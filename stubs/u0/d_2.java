// Stand-in for androidx.compose.ui.draw.ClipKt (minified Compose name): clipping is left to the views.
package u0;

public final class d_2 {
    public static q0.m_2 d(q0.m_2 modifier, Object shape) {
        return modifier;
    }
}
