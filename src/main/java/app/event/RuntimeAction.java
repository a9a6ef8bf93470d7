/*
 * Sends a stop or cancel request for the LLM runtime through ModelAction.post. That call bumps the
 * running count, calls refresh, and puts the error text or an empty string into message. The
 * constructor used fixes op, and the Cancel constructor ignores its kind argument.
 */
package app.event;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click of the LLM panel's Stop (unload the running model) or Cancel (stop the pull) button. */
public final class RuntimeAction implements Function0 {
    private final Context context;
    private final Function0 refresh;
    private final e0.c1_2 message;
    private final String op;

    /** Stop. */
    public RuntimeAction(Function0 refresh, Context context, e0.c1_2 message) {
        this.context = context;
        this.refresh = refresh;
        this.message = message;
        this.op = "stop";
    }

    /** Cancel. */
    public RuntimeAction(Context context, Function0 refresh, e0.c1_2 message, int kind) {
        this.context = context;
        this.refresh = refresh;
        this.message = message;
        this.op = "cancel";
    }

    @Override
    public Object invoke() {
        // The body is empty because stop and cancel name no model, unlike pull, load and delete,
        // which send an id.
        ModelAction.post(context, op, "", refresh, message);
        return Unit.INSTANCE;
    }
}
