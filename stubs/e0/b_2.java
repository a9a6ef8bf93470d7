// Stand-in for Compose runtime functions merged by R8 (minified name): Updater.set (r: a measure policy or modifier goes to the current node; locals are not kept) and updateChangedFlags (t).
package e0;

public final class b_2 {
    public static void r(m1.e_2 setter, q_2 composer, Object value) {
        if (value instanceof layout.LayoutState) {
            composer.node().policy = value;
        } else if (value instanceof ui.Modifier) {
            composer.node().modifier = (ui.Modifier) value;
        }
    }

    // Each parameter's "different" state becomes "same"; "static" and the other bits stay.
    public static int t(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & 0xC9249249) | low | (high >> 1) | ((low << 1) & high);
    }
}
