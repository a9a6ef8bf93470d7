// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver.ObservedScopeMap (minified Compose name).
package o0;

public final class u_2 {
    public Object b;
    public j.b0_2 c;
    public int d;
    public j.d0_2 f;

    public void c(Object value, int token, Object scope, j.b0_2 values) {
    }
}
