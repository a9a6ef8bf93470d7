// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy (hand name): a column's policy; s.o_2 and layout.LayoutState are its other names.
package arrangement;

public final class ColumnMeasurePolicy implements s.o_2 {
    public final Arrangement arrangement;

    public ColumnMeasurePolicy(Arrangement arrangement) {
        this.arrangement = arrangement;
    }
}
