// Stand-in for kotlin.collections.MapsKt (hand name): mapOf(vararg pairs), as p3.v_2.S.
package collections;

import kotlin.Pair;

public final class MapsKt {
    public static java.util.Map mapOf(Pair[] pairs) {
        return p3.v_2.S(pairs);
    }
}
