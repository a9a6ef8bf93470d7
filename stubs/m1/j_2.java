// Stand-in for androidx.compose.ui.node.DelegatingNode (minified Compose name).
package m1;

public abstract class j_2 {
    public final void q0(Object node) {
    }
}
