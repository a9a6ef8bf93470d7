// Stand-in for androidx.compose.ui.node.DelegatingNode (minified Compose name).
package m1;

public abstract class j_2 {
    public final void q0(Object node) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
