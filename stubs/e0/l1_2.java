// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (minified Compose name): the one state class, so a state casts to every MutableState name. A composition that reads it is composed again when a different value is written.
package e0;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class l1_2 implements runtime.MutableState {
    private volatile Object value;
    private final Set<q_2> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public l1_2() {
    }

    public l1_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        q_2 composer = q_2.CURRENT.get();
        if (composer != null) {
            synchronized (readers) {
                readers.add(composer);
            }
        }
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(value, this.value)) {
            return;
        }
        this.value = value;
        q_2[] composers;
        synchronized (readers) {
            composers = readers.toArray(new q_2[0]);
        }
        for (q_2 composer : composers) {
            composer.invalidate();
        }
    }
}
