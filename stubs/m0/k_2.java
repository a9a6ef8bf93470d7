// Stand-in for androidx.compose.ui.node.NodeChain (minified Compose name): i tail, j_3 head; j() runs the attach lifecycle, h(mask) tells whether a node kind is present.
package m0;

public final class k_2 {
    public q0.l_2 i;
    public q0.l_2 j_3;

    public void j() {
    }

    public boolean h(int mask) {
        return false;
    }
}
