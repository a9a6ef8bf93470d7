// Stand-in for androidx.collection.MutableScatterMap / MutableIntObjectMap (minified names), over a HashMap.
package j;

import java.util.HashMap;

/**
 * Int keys are boxed into the same HashMap as object keys, so f and g touch the entries that j and
 * l see for an Integer; the library keeps these in separate map types.
 */
public final class d0_2 extends HashMap {
    public boolean b(Object key) {
        return containsKey(key);
    }

    public Object f(int key) {
        return remove(key);
    }

    public Object g(int key, Object value) {
        return put(key, value);
    }

    public Object j(Object key) {
        return remove(key);
    }

    public Object l(Object key, Object value) {
        return put(key, value);
    }
}
