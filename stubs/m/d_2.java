// Stand-in for androidx.compose.animation.core VectorConverters / animation helpers (minified name).
package m;

public final class d_2 {
    public static p0_2 j;

    public static void j(k_2 scope, m_2 state) {
    }
}
