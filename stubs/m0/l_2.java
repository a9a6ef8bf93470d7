// Stand-in for androidx.compose.runtime.internal.ThreadMap (minified Compose name): values by thread id; a finds, b returns a copy with one more entry.
package m0;

import java.util.Arrays;

public final class l_2 {
    public final long[] keys;
    public final Object[] c;

    public l_2(long[] keys, Object[] values) {
        this.keys = keys;
        this.c = values;
    }

    public int a(long key) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    public l_2 b(long key, Object value) {
        int n = keys.length;
        l_2 map = new l_2(Arrays.copyOf(keys, n + 1), Arrays.copyOf(c, n + 1));
        map.keys[n] = key;
        map.c[n] = value;
        return map;
    }
}
