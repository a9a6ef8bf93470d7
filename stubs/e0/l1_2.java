// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (minified Compose name): the one state class, so a state casts to every MutableState name.
package e0;

public final class l1_2 implements runtime.MutableState {
    private Object value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
