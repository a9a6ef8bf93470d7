/*
 * Adapts UpdateLayerKt.updateCard to a two-argument Kotlin function taking a composer and a
 * changed value, re-running the card with the captured context, state and callbacks.
 */
package app.update;

import android.content.Context;

import app.layer.UpdateLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for {@code UpdateLayerKt.updateCard}. */
public final class UpdateBannerContent implements Function2 {
    public final Function0 onInstall;
    public final Function0 onRetry;
    public final Context context;
    public final UpdateState state;

    public UpdateBannerContent(Context context, UpdateState state, Function0 onInstall, Function0 onRetry, int flags) {
        this.context = context;
        this.state = state;
        this.onInstall = onInstall;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e0.q_2 composer = (e0.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // updateCard always receives e0.b_2.t(1), whatever changedArg holds; UpdateLayerContent
        // instead passes its stored flags ORed with 1.
        int changed = e0.b_2.t(1);
        UpdateLayerKt.updateCard(context, state, onInstall, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
