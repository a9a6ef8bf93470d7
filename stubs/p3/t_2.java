// Stand-in for kotlin.collections.EmptyMap (minified name): a read-only empty map over the real one; d is its instance.
package p3;

import java.util.AbstractMap;
import java.util.Set;

public final class t_2 extends AbstractMap {
    public static final t_2 d = new t_2();

    @Override
    public Set entrySet() {
        return kotlin.collections.MapsKt.emptyMap().entrySet();
    }
}
