package app.event;

import android.content.Context;
import kotlin.Unit;

/** Click of the LLM panel's Stop (unload the running model) or Cancel (stop the pull) button. */
public final class RuntimeAction implements b4.a_2 {
    private final Context context;
    private final b4.a_2 refresh;
    private final e0.c1_2 message;
    private final String op;

    /** Stop. */
    public RuntimeAction(b4.a_2 refresh, Context context, e0.c1_2 message) {
        this.context = context;
        this.refresh = refresh;
        this.message = message;
        this.op = "stop";
    }

    /** Cancel. */
    public RuntimeAction(Context context, b4.a_2 refresh, e0.c1_2 message, int kind) {
        this.context = context;
        this.refresh = refresh;
        this.message = message;
        this.op = "cancel";
    }

    @Override
    public Object a() {
        ModelAction.post(context, op, "", refresh, message);
        return Unit.INSTANCE;
    }
}
