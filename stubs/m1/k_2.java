// Stand-in for androidx.compose.ui.node.DelegatableNodeKt (minified Compose name).
package m1;

public final class k_2 {
    public static f0_2 t(Object node) {
        return null;
    }
}
