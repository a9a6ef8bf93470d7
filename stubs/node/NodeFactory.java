// Stand-in for the ComposeUiNode constructor function (hand name): NodeSetters.factory is its one instance.
package node;

public final class NodeFactory implements nodes.ColorValue {
}
