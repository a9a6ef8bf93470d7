// Stand-in for kotlin.collections.CollectionsKt (minified name): addAll.
package p3;

public final class q_2 {
    public static boolean e0(java.util.Collection destination, Iterable items) {
        return kotlin.collections.CollectionsKt.addAll(destination, items);
    }
}
