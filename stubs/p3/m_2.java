// Stand-in for kotlin.collections.CollectionsKt (minified name): collectionSizeOrDefault(it, 10).
package p3;

public final class m_2 {
    public static int c0(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
