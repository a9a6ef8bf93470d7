/*
 * Wraps a call to UpdateScreens.updateContent as a two-argument function. The context,
 * UpdateState, Release and two callbacks are captured at construction, and each invoke forwards
 * them along with the q_2 composer it receives.
 */
package app.update;

import android.content.Context;

import app.ui.UpdateScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import e0.b_2;
import e0.q_2;
import kotlin.Unit;


public final class UpdateContent implements Function2 {
    public final Context context;
    public final Release errorState;
    public final UpdateState sessionState;
    public final Function1 onCancel;
    public final Function0 onDone;
    public UpdateContent(Context context, UpdateState updateState, Release updateInfo, Function1 callback, Function0 action, int i) {
        this.context = context;
        this.sessionState = updateState;
        this.errorState = updateInfo;
        this.onCancel = callback;
        this.onDone = action;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        ((Integer) changedArg).intValue();
        UpdateScreens.updateContent(this.context, this.sessionState, this.errorState, this.onCancel, this.onDone, composer, b_2.t(1));
        return Unit.INSTANCE;
    }
}
