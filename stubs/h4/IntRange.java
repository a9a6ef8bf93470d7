// Stand-in for kotlin.ranges.IntRange (hand name): an h4.b_2 over a real IntRange.
package h4;

public final class IntRange extends b_2 {
    public IntRange(kotlin.ranges.IntRange range) {
        super(range);
    }
}
