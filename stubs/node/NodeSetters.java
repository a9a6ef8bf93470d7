// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (hand name): Constructor and the setters; nodes.ColorScheme names the same objects.
package node;

public final class NodeSetters {
    public static final NodeFactory factory = new NodeFactory();
    public static final NodeKeySetter setMeasurePolicy = new NodeKeySetter();
    public static final NodeKeySetter setLocals = new NodeKeySetter();
    public static final NodeKeySetter setKeyHash = new NodeKeySetter();
    public static final NodeKeySetter setModifier = new NodeKeySetter();
}
