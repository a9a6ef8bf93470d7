// Stand-in for androidx.compose.foundation.layout.RowKt (hand name): rowMeasurePolicy.
package arrangement;

public final class RowKt {
    /**
     * Ignores composer; nothing is remembered.
     */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement arrangement, ui.VerticalAlignment alignment,
            runtime.Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
