// Stand-in for kotlin.collections.CollectionsKt.joinToString$default (hand name), as p3.l_2.n0.
package collections;

public final class JoinUtilsKt {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return p3.l_2.n0(items, separator, prefix, postfix, transform, mask);
    }
}
