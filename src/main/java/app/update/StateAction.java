package app.update;

import kotlin.jvm.functions.Function0;

/** Kind 1: the progress of the update card's bar. */
public final class StateAction implements Function0 {
    public final UpdateState state;

    public StateAction(UpdateState state, int kind) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return state.progress;
    }
}
