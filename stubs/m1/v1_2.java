// Stand-in for androidx.compose.ui.node.DepthSortedSet (minified Compose name).
package m1;

public final class v1_2 {
    public boolean isEmpty() {
        return true;
    }
}
