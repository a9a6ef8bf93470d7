// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (hand name, misleading): the same objects as node.NodeSetters.
package nodes;

import node.NodeSetters;

public final class ColorScheme {
    public static final ColorValue Root = NodeSetters.factory;
    public static final ColorProvider SetMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final ColorProvider SetResolvedCompositionLocals = NodeSetters.setLocals;
    public static final ColorProvider SetCompositeKeyHash = NodeSetters.setKeyHash;
    public static final ColorProvider SetModifier = NodeSetters.setModifier;
}
