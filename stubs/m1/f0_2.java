// Stand-in for androidx.compose.ui.node.LayoutNode (minified Compose name): the members UiApplier uses.
package m1;

/**
 * Each method here is empty or returns a fixed false or null, where the real layout node does the
 * work.
 */
public final class f0_2 {
    public int e;
    public f0_2 j;
    public a0.l_2 l;
    public l1_2 p;
    public boolean u, O;
    public x1_2 B;
    public m0.k_2 G;

    public static void P(f0_2 node) {
    }

    public void A() {
    }

    public void C() {
    }

    public void D() {
    }

    public boolean E() {
        return false;
    }

    public void H(f0_2 child) {
    }

    public void J() {
    }

    public t1.i_2 t() {
        return null;
    }

    public void x(int index, f0_2 child) {
    }
}
