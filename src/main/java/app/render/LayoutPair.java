package app.render;

/**
 * Holds two values side by side with no checks. Either field may be null.
 */
public final class LayoutPair {
    public final Placeable first;
    public final l4.u0_2 second;

    public LayoutPair(Placeable first, l4.u0_2 second) {
        this.first = first;
        this.second = second;
    }
}
