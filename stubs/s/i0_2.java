// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy (minified Compose name).
package s;

public interface i0_2 extends layout.LayoutState {
}
