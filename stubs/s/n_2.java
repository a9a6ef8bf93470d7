// Stand-in for androidx.compose.foundation.layout.ColumnKt (minified Compose name): a is columnMeasurePolicy.
package s;

import arrangement.ColumnKt;

public final class n_2 {
    public static o_2 a(arrangement.Arrangement arrangement, e0.q_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, composer, changed);
    }
}
