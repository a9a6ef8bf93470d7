// Stand-in for androidx.compose.material3.ButtonKt (minified Compose name): d is OutlinedButton, e TextButton, b another Button kind.
package b0;

public final class j1_2 {
    public static void b(b4.a_2 onClick, q0.m_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, m0.e_2 content, e0.q_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public static void d(b4.a_2 onClick, q0.m_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, m0.e_2 content, e0.q_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public static void e(b4.a_2 onClick, q0.m_2 modifier, boolean enabled, Object shape, Object colors, Object border,
            m0.e_2 content, e0.q_2 composer, int changed) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
