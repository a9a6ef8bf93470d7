// Stand-in for androidx.compose.material3.TextKt (hand name): text is b0.a2_2.b.
package material;

public final class TextComponents {
    public static void text(String text, ui.Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            runtime.Composer composer, int changed, int defaults) {
        b0.a2_2.b(text, (q0.m_2) modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines,
                minLines, style, (e0.q_2) composer, changed, defaults);
    }
}
