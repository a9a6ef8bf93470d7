// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver (minified Compose name).
package o0;

public final class v_2 {
    public g0.e_2 g;
    public u_2 i;
}
