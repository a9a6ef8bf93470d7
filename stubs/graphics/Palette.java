// Stand-in for the app theme's colours (hand name): CARD, the option cards' background (value not in the tree: Material 3's light surface-container colour, packed as a Compose Color).
package graphics;

public final class Palette {
    public static final long CARD = 0xFFE6E0E9L << 32;
}
