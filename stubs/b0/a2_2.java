// Stand-in for androidx.compose.material3.TextKt (minified Compose name): b is Text (R8 dropped the parameters the app never sets).
package b0;

public final class a2_2 {
    public static void b(String text, q0.m_2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            e0.q_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
