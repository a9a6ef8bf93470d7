// Stand-in for kotlin.collections.CollectionsKt (minified name): joinToString, toCollection, contains, distinct, plus.
package p3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    // joinToString$default with R8's cut arity: mask bits 1 separator, 2 prefix, 4 postfix, 32 transform.
    public static String n0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Collection v0(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    public static boolean h0(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static List i0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static ArrayList q0(Collection items, Object element) {
        return (ArrayList) CollectionsKt.plus(items, element);
    }
}
