// Stand-in for androidx.compose.ui.node.ComposeUiNode (hand name): companion is its Companion.
package node;

public final class UiNode {
    public static final NodeSetters companion = new NodeSetters();
}
