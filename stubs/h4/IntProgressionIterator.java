// Stand-in for kotlin.ranges.IntProgressionIterator (hand name): the iterator h4.b_2 gives, also an h4.c_2.
package h4;

public final class IntProgressionIterator extends c_2 {
    public IntProgressionIterator(kotlin.collections.IntIterator iterator) {
        super(iterator);
    }
}
