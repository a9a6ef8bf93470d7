// Stand-in for androidx.collection.MutableIntSet (minified name), over a HashSet.
package j;

import java.util.HashSet;

public final class x_2 extends HashSet {
    public boolean a(int element) {
        return add(element);
    }

    public boolean e(int element) {
        return contains(element);
    }
}
