// Stand-in for androidx.compose.foundation.layout.ColumnKt (hand name): columnMeasurePolicy (start-aligned children).
package arrangement;

public final class ColumnKt {
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement arrangement, runtime.Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement);
    }
}
