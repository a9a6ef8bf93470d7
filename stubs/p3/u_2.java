// Stand-in for kotlin.collections.EmptySet (minified name): d is the real empty set.
package p3;

public final class u_2 {
    public static final java.util.Set d = kotlin.collections.SetsKt.emptySet();
}
