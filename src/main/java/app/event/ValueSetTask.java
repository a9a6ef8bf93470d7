package app.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableState;

/** Selects an option of the environment picker: its card (kind 0) or its radio button (1). */
public final class ValueSetTask implements Function0 {
    public final String id;
    public final MutableState selected;

    public ValueSetTask(String id, MutableState selected, int kind) {
        this.id = id;
        this.selected = selected;
    }

    @Override
    public Object invoke() {
        selected.setValue(id);
        return Unit.INSTANCE;
    }
}
