// Stand-in for androidx.compose.material3.ColorScheme (hand name): the scheme object is a ThemeColors, so it also casts to b0.k0_2; textColor is onSurfaceVariant. The plain scheme the composition provides: Material 3's baseline light colours (primary, onSurfaceVariant, error), packed as Compose Colors.
package material;

public final class ThemeColors extends b0.k0_2 {
    public long color = 0xFF6750A4L << 32;
    public long textColor = 0xFF49454FL << 32;
    public long primary = color;

    public ThemeColors() {
        s = textColor;
        w = 0xFFB3261EL << 32;
    }
}
