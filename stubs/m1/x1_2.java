// Stand-in for androidx.compose.ui.platform.ViewConfiguration (its minified name is not in the files; the type of LayoutNode.B).
package m1;

public interface x1_2 {
    float a();
}
