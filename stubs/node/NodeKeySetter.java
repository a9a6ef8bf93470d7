// Stand-in for a ComposeUiNode setter function (hand name): each NodeSetters field is one instance, told apart by identity.
package node;

public final class NodeKeySetter implements nodes.ColorProvider {
}
