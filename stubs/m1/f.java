// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (minified Compose name): Constructor and the setters, the node.NodeSetters objects.
package m1;

import node.NodeSetters;

public final class f {
    public static final y_2 b = NodeSetters.factory;
    public static final e_2 c = NodeSetters.setModifier, d = NodeSetters.setLocals, e = NodeSetters.setMeasurePolicy, f = NodeSetters.setKeyHash;
}
