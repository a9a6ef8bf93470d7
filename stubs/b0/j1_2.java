// Stand-in for androidx.compose.material3.ButtonKt (minified Compose name): d is OutlinedButton, e TextButton, b another Button kind: each a Button view.
package b0;

import kotlin.jvm.functions.Function0;

public final class j1_2 {
    public static void b(Function0 onClick, q0.m_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, m0.e_2 content, e0.q_2 composer, int changed, int defaults) {
        button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void d(Function0 onClick, q0.m_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, m0.e_2 content, e0.q_2 composer, int changed, int defaults) {
        button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void e(Function0 onClick, q0.m_2 modifier, boolean enabled, Object shape, Object colors, Object border,
            m0.e_2 content, e0.q_2 composer, int changed) {
        button(onClick, modifier, true, content, composer);
    }

    // A Button view showing its content's texts; enabled is given when bit 2 of defaults is clear (e has it folded to true).
    public static void button(kotlin.jvm.functions.Function0 onClick, ui.Modifier modifier, boolean enabled, Object content, e0.q_2 composer) {
        compose.ViewNode n = composer.node(compose.ViewNode.BUTTON);
        n.onClick = onClick;
        n.modifier = modifier;
        n.enabled = enabled;
        composer.content(content);
        composer.end(true);
    }
}
