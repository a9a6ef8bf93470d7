// Stand-in for androidx.compose.ui.graphics.Color (minified Compose name): Black and copy(alpha).
package x0;

public final class n_2 {
    public static final long b = 0xFF000000L << 32;

    public static long b(long color, float alpha) {
        return ((long) Math.round(alpha * 255) << 56) | (color & 0x00FFFFFFFFFFFFFFL);
    }
}
