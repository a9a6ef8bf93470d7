// Stand-in for kotlin.collections.CollectionsKt (hand name): addAll.
package collections;

public final class CollectionsKt2 {
    public static boolean addAll(java.util.Collection destination, Iterable items) {
        return p3.q_2.e0(destination, items);
    }
}
