// Stand-in for androidx.compose.foundation.layout.RowKt (minified Compose name): a is rowMeasurePolicy.
package s;

import arrangement.RowKt;

public final class h0_2 {
    public static i0_2 a(arrangement.Arrangement arrangement, ui.VerticalAlignment alignment, e0.q_2 composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
