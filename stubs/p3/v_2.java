// Stand-in for kotlin.collections.MapsKt (minified name): mapCapacity, mapOf(vararg pairs).
package p3;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class v_2 {
    public static int Q(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map S(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
