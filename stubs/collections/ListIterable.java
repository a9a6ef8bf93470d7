// Stand-in for kotlin.collections.ReversedListReadOnly (hand name): iterates a list from its end.
package collections;

import java.util.Iterator;
import java.util.List;

public final class ListIterable implements Iterable {
    private final List list;

    public ListIterable(List list) {
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return new iterators.ReverseIterator(list.listIterator(list.size()));
    }
}
