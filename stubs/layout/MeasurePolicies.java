// Stand-in for androidx.compose.foundation.layout.ColumnKt (hand name): column is columnMeasurePolicy.
package layout;

import arrangement.ColumnKt;

public final class MeasurePolicies {
    public static LayoutState column(arrangement.Arrangement arrangement, runtime.Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, composer, changed);
    }
}
