// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy (hand name): a row's policy; s.i0_2 and layout.LayoutState are its other names.
package arrangement;

public final class RowMeasurePolicy implements s.i0_2 {
    public final Arrangement arrangement;
    public final ui.VerticalAlignment alignment;

    public RowMeasurePolicy(Arrangement arrangement, ui.VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
