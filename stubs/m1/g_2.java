// Stand-in for androidx.compose.ui.node.ComposeUiNode (minified Compose name): its Companion instance.
package m1;

public final class g_2 {
    public static final f b = new f();
}
