// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (minified Compose name): Constructor and the setters.
package m1;

public final class f {
    public static y_2 b;
    public static e_2 c, d, e, f;
}
