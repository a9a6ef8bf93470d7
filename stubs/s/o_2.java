// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy (minified Compose name).
package s;

public interface o_2 extends layout.LayoutState {
}
