/*
 * One SuspendLambda class with two bodies chosen by label. Label 0 calls UpdateManager.loadState
 * and then hands an UpdateCheckJob with its flag false to l4.x_2.n on the stored scope. Label 1
 * acts only when the update state is READY, not silent, and has no recorded error. In that case,
 * if packages can be installed, it consumes a pending install request by calling installNow. If
 * they cannot be installed, it sets an UpdateErrors error unless a request is pending. The value
 * field holds the scope for label 0 and the install-request state for label 1.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.layer.UpdateLayerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Restores the saved update state and starts a check, or handles a ready update depending on install permission. */
public final class UpdateStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for the constructor taking a scope, 1 for the one taking installRequested; create rebuilds
     * the copy with the same constructor.
     */
    public final int label;

    public final Context context;
    public final Object value;

    /**
     * In label 1 this state holds an UpdateError or null, and installNow receives it; in label 0
     * it goes to UpdateCheckJob.
     */
    public final MutableState releaseState;
    public final MutableState updateState;

    public UpdateStartJob(Context context, l4.v_2 coroutineScope, MutableState updateState, MutableState releaseState, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.context = context;
        this.value = coroutineScope;
        this.updateState = updateState;
        this.releaseState = releaseState;
    }

    public UpdateStartJob(Context context, MutableState updateState, MutableState releaseState, MutableState installRequested, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.context = context;
        this.updateState = updateState;
        this.releaseState = releaseState;
        this.value = installRequested;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.label;
        l4.v_2 coroutineScope = (l4.v_2) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0: {
                UpdateStartJob updateStartJob = (UpdateStartJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                updateStartJob.invokeSuspend(unit);
                return unit;
            }
            default: {
                UpdateStartJob updateStartJob = (UpdateStartJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                updateStartJob.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new UpdateStartJob(this.context, (l4.v_2) this.value, this.updateState, this.releaseState, continuation);
            default:
                return new UpdateStartJob(this.context, this.updateState, this.releaseState, (MutableState) this.value, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Object value = this.value;
        switch (i) {
            case 0: {
                ResultKt.throwOnFailure(result);
                UpdateManager updateManager = UpdateManager.INSTANCE;
                // loadState finishes before the UpdateCheckJob is created.
                UpdateManager.loadState(context);
                l4.x_2.n((l4.v_2) value, null, new UpdateCheckJob(context, false, this.updateState, this.releaseState, null), 3);
                return unit;
            }
            default: {
                MutableState installRequested = (MutableState) value;
                ResultKt.throwOnFailure(result);
                State update = this.updateState;
                // A silent update skips everything below, so a silent READY update neither
                // installs nor records an error here.
                if (((UpdateState) update.getValue()).phase == UpdatePhase.READY && !((UpdateState) update.getValue()).silent) {
                    MutableState errorState = this.releaseState;
                    if (((UpdateError) errorState.getValue()) == null) {
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        Context appContext = this.context;
                        // Example: READY, not silent, no error, permission missing and
                        // installRequested false sets errorState to UpdateErrors.INSTANCE; the
                        // same case with installRequested true leaves every state unchanged.
                        if (UpdateManager.canInstallPackages(appContext)) {
                            if (((Boolean) installRequested.getValue()).booleanValue()) {
                                // The request is cleared before installNow, so it stays false even
                                // if installNow throws, and a rerun with the same states does not
                                // call installNow again.
                                installRequested.setValue(Boolean.FALSE);
                                UpdateLayerKt.installNow(appContext, errorState);
                            }
                        } else if (!((Boolean) installRequested.getValue()).booleanValue()) {
                            errorState.setValue(UpdateErrors.INSTANCE);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
