// Stand-in for androidx.compose.ui.layout.MeasurePolicy (hand name).
package layout;

public interface LayoutState {
}
