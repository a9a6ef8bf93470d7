/*
 * One SuspendLambda class holding two coroutine bodies selected by label. Label 0 reads a numeric
 * trigger state and, when it is above zero, hands a new UpdateCheckJob with its flag true to
 * l4.x_2.n on the stored scope. Label 1 hands a PrepareTask and then an ExecuteTask to l4.x_2.n on
 * the receiver scope saved by create. The four Object fields hold different types for each label,
 * so every cast depends on the label.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.tasks.ExecuteTask;
import app.tasks.PrepareTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Relaunches the update check while the trigger count is positive; the second variant starts two child jobs. */
public final class UpdateRetryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int label;

    /**
     * For label 0 this holds the trigger state; for label 1 the constructor leaves it null and
     * create sets it to the receiver, so it must stay assignable.
     */
    public Object value;
    /**
     * installer, state, layer and context hold the update state, release state, scope and Context
     * for label 0, and the host, node, target and ActionTask for label 1.
     */
    public final Object installer;
    public final Object layer;
    public final Object state;
    public final Object context;

    public UpdateRetryJob(MutableState trigger, l4.v_2 coroutineScope, Context context, MutableState updateState, MutableState releaseState, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.value = trigger;
        this.layer = coroutineScope;
        this.context = context;
        this.installer = updateState;
        this.state = releaseState;
    }

    public UpdateRetryJob(u.b_2 host, m1.c1_2 node, g1.b_2 target, ActionTask actionTask, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.installer = host;
        this.state = node;
        this.layer = target;
        this.context = actionTask;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.label;
        l4.v_2 coroutineScope = (l4.v_2) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0: {
                UpdateRetryJob updateRetryJob = (UpdateRetryJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                updateRetryJob.invokeSuspend(unit);
                return unit;
            }
            default:
                // Label 1 returns what invokeSuspend returns, which is the result of the second
                // l4.x_2.n call; label 0 returns Unit.
                return ((UpdateRetryJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new UpdateRetryJob((MutableState) this.value, (l4.v_2) this.layer, (Context) this.context, (MutableState) this.installer, (MutableState) this.state, continuation);
            default: {
                UpdateRetryJob updateRetryJob = new UpdateRetryJob((u.b_2) this.installer, (m1.c1_2) this.state, (g1.b_2) this.layer, (ActionTask) this.context, continuation);
                // Only label 1 stores the receiver, because its body reads the scope from value;
                // invokeSuspend must run on this copy, and invoke makes sure it does.
                updateRetryJob.value = receiver;
                return updateRetryJob;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Example: a trigger of 2 passes one UpdateCheckJob on, while 0 or less passes
                // none.
                if (((Number) ((MutableState) this.value).getValue()).intValue() > 0) {
                    l4.x_2.n((l4.v_2) this.layer, null, new UpdateCheckJob((Context) this.context, true, (MutableState) this.installer, (MutableState) this.state, null), 3);
                }
                return unit;
            default: {
                ResultKt.throwOnFailure(result);
                l4.v_2 coroutineScope = (l4.v_2) this.value;
                u.b_2 host = (u.b_2) this.installer;
                // Both tasks get the same scope and host, and PrepareTask is handed on before
                // ExecuteTask.
                l4.x_2.n(coroutineScope, null, new PrepareTask(host, (m1.c1_2) this.state, (g1.b_2) this.layer, null, 12), 3);
                return l4.x_2.n(coroutineScope, null, new ExecuteTask(host, (ActionTask) this.context, null, 12), 3);
            }
        }
    }
}
