// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange (hand name, misleading).
package layout;

public interface LayoutScope {
}
