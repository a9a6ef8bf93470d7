// Stand-in for androidx.compose.foundation.layout.Arrangement (hand name): an arrangement as the space between children in dp; Start and Top pack them with none.
package arrangement;

public final class Arrangement {
    public static final Arrangement Start = new Arrangement(0);
    public static final Arrangement Top = new Arrangement(0);

    public final float spacing;

    private Arrangement(float spacing) {
        this.spacing = spacing;
    }

    public static Arrangement spacedBy(float spacing) {
        return new Arrangement(spacing);
    }
}
