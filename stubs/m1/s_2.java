// Stand-in for androidx.compose.ui.node.LayoutNode.LayoutState (minified Compose name).
package m1;

public enum s_2 {
}
