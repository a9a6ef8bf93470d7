// Stand-in for kotlin.ranges.IntProgression (minified name): iterates the real progression; h4.d_2 and h4.IntRange extend it.
package h4;

import java.util.Iterator;
import kotlin.ranges.IntProgression;

public class b_2 implements Iterable<Integer> {
    private final IntProgression progression;

    public b_2(IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(progression.iterator());
    }
}
