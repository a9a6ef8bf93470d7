/*
 * Emits the update card body through the composer: status text from UpdateLayerKt.statusText, a
 * d1_2.a call only while the phase is DOWNLOADING or VERIFYING, then UpdateLayerKt.updateActions.
 * The captured context, state and both callbacks pass straight through to those UpdateLayerKt
 * calls.
 */
package app.update;

import android.content.Context;

import app.layer.UpdateLayerKt;

import b0.a2_2;
import b0.d1_2;

import e0.q1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Card body: status text, a progress bar while downloading or verifying, and the actions row. */
public final class UpdateCardContent implements Function3 {
    public final Function0 onInstall;
    public final Function0 onRetry;

    public final Context context;
    public final UpdateState state;

    public UpdateCardContent(Context context, UpdateState state, Function0 onInstall, Function0 onRetry) {
        this.context = context;
        this.state = state;
        this.onInstall = onInstall;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        s.p_2 cardScope = (s.p_2) scope;
        e0.q_2 composer = (e0.q_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The second argument is false only when the bits of mask 17 equal exactly 16: changed 16
        // gives false, while 0, 1 or 17 give true; when composer.N returns false, the else branch
        // calls composer.Q and emits nothing.
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            q0.m_2 paddedModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.a, 16, 10, 8, 10);
            s.o_2 measurePolicy = s.n_2.a(s.h_2.g(6), composer, 6);
            int hashCode = Long.hashCode(composer.R);
            q1_2 localMap = composer.l();
            q0.m_2 materializedModifier = a.a_2.D(composer, paddedModifier);
            m1.g_2.b.getClass();
            m1.y_2 nodeFactory = m1.f.b;
            composer.X();
            if (composer.Q) {
                composer.k(nodeFactory);
            } else {
                composer.h0();
            }
            e0.b_2.r(m1.f.e, composer, measurePolicy);
            e0.b_2.r(m1.f.d, composer, localMap);
            m1.e_2 setKeyHash = m1.f.f;
            if (composer.Q || !Intrinsics.areEqual(composer.K(), Integer.valueOf(hashCode))) {
                e1.a_2.i(hashCode, composer, hashCode, setKeyHash);
            }
            e0.b_2.r(m1.f.c, composer, materializedModifier);
            Context context = this.context;
            UpdateState updateState = this.state;
            a2_2.b(UpdateLayerKt.statusText(context, updateState), null, 0L, a.a_2.u(14), null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131062);
            UpdatePhase updatePhase = updateState.phase;
            // Only these two phases add the d1_2.a element; every other phase, including READY and
            // FAILED, goes straight to the actions row.
            if (updatePhase == UpdatePhase.DOWNLOADING || updatePhase == UpdatePhase.VERIFYING) {
                // Each branch opens composer.V with its own fixed key, and one composer.q(false)
                // call follows either branch.
                composer.V(1500699330);
                boolean stateChanged = composer.f(updateState);
                Object remembered = composer.K();
                // A new StateAction(updateState, 1) is built and stored with composer.e0 only when
                // composer.f reports true for updateState or the value read back is the e0.k_2.a
                // marker; otherwise the stored object is reused.
                if (stateChanged || remembered == e0.k_2.a) {
                    remembered = new StateAction(updateState, 1);
                    composer.e0(remembered);
                }
                d1_2.a((Function0) remembered, androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.a, 0.0f, 8, 11), 0L, 0L, 0, 0.0f, null, composer, 48);
            } else {
                composer.V(-732773206);
            }
            composer.q(false);
            // Passes 0 as the changed value, so updateActions gets no flag bits from this call.
            UpdateLayerKt.updateActions(context, updateState, onInstall, onRetry, composer, 0);
            composer.q(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
