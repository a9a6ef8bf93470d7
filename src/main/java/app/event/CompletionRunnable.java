package app.event;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** After the environment channel changed: probe the environment again, then run the action. */
public final class CompletionRunnable implements Runnable {
    public final Function0 action;
    public final Context context;

    public CompletionRunnable(Function0 action, Context context, int kind) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            EnvManager.INSTANCE.fetchState(context, true);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        action.invoke();
    }
}
