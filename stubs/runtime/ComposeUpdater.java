// Stand-in for androidx.compose.runtime.Updater (hand name): set is e0.b_2.r.
package runtime;

public final class ComposeUpdater {
    public static void set(nodes.ColorProvider setter, Composer composer, Object value) {
        e0.b_2.r(setter, (e0.q_2) composer, value);
    }
}
