// Stand-in for kotlin.ranges.IntProgressionIterator (minified name): f is hasNext, kept as a field as the files read it.
package h4;

import java.util.Iterator;
import kotlin.collections.IntIterator;

public class c_2 implements Iterator<Integer> {
    public boolean f;
    private final IntIterator iterator;

    public c_2(IntIterator iterator) {
        this.iterator = iterator;
        f = iterator.hasNext();
    }

    @Override
    public boolean hasNext() {
        return f;
    }

    public int nextInt() {
        int value = iterator.nextInt();
        f = iterator.hasNext();
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
