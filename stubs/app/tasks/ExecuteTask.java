// Stand-in for a Compose foundation SuspendLambda (hand-named library class).
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExecuteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public ExecuteTask(u.b_2 host, app.update.ActionTask task, Continuation continuation, int arity) {
        super(2, continuation);
    }

    /**
     * Returns null without creating or running the coroutine body.
     */
    @Override
    public Object invoke(Object scope, Object completion) {
        return null;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return null;
    }
}
