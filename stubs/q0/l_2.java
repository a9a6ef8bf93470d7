// Stand-in for androidx.compose.ui.Modifier.Node (minified Compose name): q isAttached, h parent, i child, and the lifecycle steps UiApplier runs.
package q0;

public abstract class l_2 {
    public boolean q;
    public l_2 h;
    public l_2 i;

    public void g0() {
    }

    public void h0() {
    }

    public void l0() {
    }

    public void n0() {
    }
}
