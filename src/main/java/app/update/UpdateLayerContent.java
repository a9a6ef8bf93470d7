/*
 * Adapts UpdateLayerKt.updateActions to a two-argument Kotlin function that receives a composer,
 * replaying the call with the captured context, state, callbacks and flags.
 */
package app.update;

import android.content.Context;

import app.layer.UpdateLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for {@code UpdateLayerKt.updateActions}. */
public final class UpdateLayerContent implements Function2 {
    public final int flags;
    public final Function0 onInstall;
    public final Function0 onRetry;

    public final Context context;
    public final UpdateState state;

    public UpdateLayerContent(Context context, UpdateState state, Function0 onInstall, Function0 onRetry, int flags) {
        this.context = context;
        this.state = state;
        this.onInstall = onInstall;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e0.q_2 composer = (e0.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is not consulted; the stored flags are ORed with 1 before e0.b_2.t, so flags
        // 6 becomes 7.
        int changed = e0.b_2.t(flags | 1);
        UpdateLayerKt.updateActions(context, state, onInstall, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
