/*
 * One SuspendLambda class serves two coroutine bodies chosen by label, which each constructor
 * fixes: label 0 checks a numeric trigger state and calls UpdateLayerKt.installNow, and label 1
 * copies two booleans from a PreferenceStore into Compose states. The context field holds a
 * Context for label 0 and the PreferenceStore for label 1, so every cast must match the label.
 * invoke builds a fresh copy through create and runs its body once, and neither body calls a
 * suspending function.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.layer.UpdateLayerKt;
import app.settings.PreferenceStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Installs the update while the trigger count is positive, or loads the "on" and "jobs" preferences into state. */
public final class PreferenceLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create and invokeSuspend: 0 for the Context constructor, 1 for the
     * PreferenceStore constructor.
     */
    public final int label;

    /**
     * For label 0 this state must hold a Number; for label 1 it receives the Boolean stored under
     * "on".
     */
    public final MutableState onState;
    public final Object context;

    public final MutableState jobsState;

    public PreferenceLoadJob(MutableState onState, Context context, MutableState jobsState, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.onState = onState;
        this.context = context;
        this.jobsState = jobsState;
    }

    public PreferenceLoadJob(PreferenceStore store, MutableState onState, MutableState jobsState, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.context = store;
        this.onState = onState;
        this.jobsState = jobsState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.label;
        l4.v_2 coroutineScope = (l4.v_2) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0: {
                // The copy from create carries the same label and fields, so the same branch runs;
                // its return value is dropped and Unit is returned.
                PreferenceLoadJob preferenceLoadJob = (PreferenceLoadJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                preferenceLoadJob.invokeSuspend(unit);
                return unit;
            }
            default: {
                PreferenceLoadJob preferenceLoadJob = (PreferenceLoadJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                preferenceLoadJob.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.label) {
            case 0: {
                // Rebuilds with the matching constructor so the copy keeps label 0 and the Context
                // cast stays valid.
                return new PreferenceLoadJob(this.onState, (Context) this.context, this.jobsState, continuation);
            }
            default:
                return new PreferenceLoadJob((PreferenceStore) this.context, this.onState, this.jobsState, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Example: a trigger value of 0 skips installNow, while 1 or more calls it once
                // with jobsState.
                if (((Number) this.onState.getValue()).intValue() > 0) {
                    UpdateLayerKt.installNow((Context) this.context, this.jobsState);
                }
                return Unit.INSTANCE;
            default: {
                ResultKt.throwOnFailure(result);
                PreferenceStore store = (PreferenceStore) this.context;
                // A missing key yields false, so an empty preference store sets both states to
                // false.
                Boolean on = store.prefs.getBoolean("on", false);
                this.onState.setValue(on);
                Boolean jobs = store.prefs.getBoolean("jobs", false);
                this.jobsState.setValue(jobs);
                return Unit.INSTANCE;
            }
        }
    }
}
