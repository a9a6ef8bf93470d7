// Stand-in for androidx.compose.material3.TextKt (minified Compose name): b is Text (R8 dropped the parameters the app never sets), a TextView.
package b0;

public final class a2_2 {
    public static void b(String text, q0.m_2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            e0.q_2 composer, int changed, int defaults) {
        compose.ViewNode n = composer.node(compose.ViewNode.TEXT);
        n.text = text;
        n.modifier = modifier;
        // defaults: bit 2 color, bit 3 fontSize not given
        n.color = (defaults & 4) == 0 ? color : 0;
        n.fontSize = (defaults & 8) == 0 ? fontSize : 0;
        composer.end(true);
    }
}
