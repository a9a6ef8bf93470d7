/*
 * Holds two process-wide mutable state flows, both starting at the integer 0, that any code can
 * read or update.
 */
package app.update;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class UpdateFlows {
    public static final MutableStateFlow progressFlow;
    public static final MutableStateFlow errorFlow;

    static {
        Integer initial = 0;
        progressFlow = StateFlowKt.MutableStateFlow(initial);
        errorFlow = StateFlowKt.MutableStateFlow(initial);
    }
}
