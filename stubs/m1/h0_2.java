// Stand-in for androidx.compose.ui.node.LayoutNodeDrawScope (minified Compose name).
package m1;

public final class h0_2 {
    public z0.b_2 d;

    public void a() {
    }
}
