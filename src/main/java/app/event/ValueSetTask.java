package app.event;

import kotlin.Unit;
import runtime.MutableState;

/** Selects an option of the environment picker: its card (kind 0) or its radio button (1). */
public final class ValueSetTask implements b4.a_2 {
    public final String id;
    public final MutableState selected;

    public ValueSetTask(String id, MutableState selected, int kind) {
        this.id = id;
        this.selected = selected;
    }

    @Override
    public Object a() {
        selected.setValue(id);
        return Unit.INSTANCE;
    }
}
