// Stand-in for kotlin.ranges.IntRange (minified name): new d_2(first, last, step).
package h4;

public final class d_2 extends b_2 {
    public d_2(int first, int last, int step) {
        super(kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step));
    }
}
