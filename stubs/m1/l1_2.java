// Stand-in for androidx.compose.ui.node.Owner (minified Compose name).
package m1;

public interface l1_2 {
}
