// Stand-in for kotlin.collections.EmptyList (minified name): d is the real empty list.
package p3;

public final class s_2 {
    public static final java.util.List d = kotlin.collections.CollectionsKt.emptyList();
}
