// Stand-in for kotlin.collections.MapsKt (minified name): mapCapacity, mapOf(vararg pairs).
package p3;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class v_2 {
    public static int Q(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map S(o3.f[] pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair(pairs[i].d, pairs[i].e);
        }
        return MapsKt.mapOf(real);
    }
}
