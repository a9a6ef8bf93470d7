// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (minified name): a thin wrapper over a real MutableStateFlow.
package o4;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class b0_2 {
    public final MutableStateFlow flow;

    public b0_2(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    // updateState: a null expected value sets unconditionally.
    public boolean h(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expected, value);
    }
}
