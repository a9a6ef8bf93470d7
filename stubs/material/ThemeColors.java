// Stand-in for androidx.compose.material3.ColorScheme (hand name): the scheme object is a ThemeColors, so it also casts to b0.k0_2; textColor is onSurfaceVariant.
package material;

public final class ThemeColors extends b0.k0_2 {
    public long color;
    public long textColor;
    public long primary;
}
