/*
 * Packs four Compose callbacks into one Function1, chosen by caseIndex, with each case casting the
 * four Object slots its own way. Case 0 is a DisposableEffect body that registers a
 * ResumePermissionObserver and returns a kind 0 DisposableHandle, which removes that observer
 * again. Cases 1 and 2 are per-frame animation steps that compare how far a value moved with what
 * was consumed, and they stop the animation when the two diverge. The remaining case stores a
 * toggle, saves the chosen channel to preferences and starts a follow-up on a new thread.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import app.event.CompletionRunnable;
import app.prefs.PrefsHolder;
import app.tasks.SettingsHolder;
import e0.c1_2;
import e0.l1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.login.x0_2;
import app.login.z0_2;

public final class EffectCallback implements Function1 {
    public final Object owner;
    public final Object anchor;
    public final Object callback;
    public final Object handler;
    public final int caseIndex;

    /**
     * General constructor: each slot's meaning depends on caseIndex, so callers must pass objects
     * of the types that case casts to.
     */
    public EffectCallback(Object owner, Object anchor, Object callback, Object handler, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.anchor = anchor;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Builds the channel-toggle case. The context goes into anchor and the state into callback,
     * matching the reads in the default branch.
     */
    public EffectCallback(PrefsHolder prefsHolder, c1_2 mutableState, Function0 action, Context context) {
        this.caseIndex = 3;
        this.owner = prefsHolder;
        this.callback = mutableState;
        this.handler = action;
        this.anchor = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.owner;
                Context context = (Context) this.anchor;
                c1_2 mutableState = (c1_2) this.callback;
                c1_2 mutableState2 = (c1_2) this.handler;
                // Kotlin receiver null check; the scope is not otherwise used by this case.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                ResumePermissionObserver resumePermissionObserver = new ResumePermissionObserver(context, mutableState, mutableState2);
                lifecycleOwner.getLifecycle().addObserver(resumePermissionObserver);
                // Kind 0 makes DisposableHandle remove this same observer from this owner's
                // lifecycle when the effect leaves composition.
                return new DisposableHandle(0, lifecycleOwner, resumePermissionObserver);
            case 1:
                Ref.FloatRef floatRef = (Ref.FloatRef) this.owner;
                x0_2 flingAnimation = (x0_2) this.anchor;
                Ref.FloatRef floatRef2 = (Ref.FloatRef) this.callback;
                SettingsHolder settingsHolder = (SettingsHolder) this.handler;
                m.k_2 dragScope = (m.k_2) obj;
                // delta is the movement since the previous frame, measured from the value kept in
                // floatRef. floatRef is updated after the consume call, so the next frame measures
                // only new movement.
                float delta = ((Number) dragScope.e.getValue()).floatValue() - floatRef.element;
                float consumed = flingAnimation.a(delta);
                floatRef.element = ((Number) dragScope.e.getValue()).floatValue();
                floatRef2.element = ((Number) dragScope.a.b.invoke(dragScope.f)).floatValue();
                // More than half a unit left unconsumed ends the animation. For example, with
                // delta 10 and 9.2 consumed, the running flag is set false and the stop callback
                // runs.
                if (Math.abs(delta - consumed) > 0.5f) {
                    dragScope.i.setValue(Boolean.FALSE);
                    dragScope.d.invoke();
                }
                settingsHolder.getClass();
                return Unit.INSTANCE;
            case 2:
                Ref.FloatRef floatRef3 = (Ref.FloatRef) this.owner;
                f3.a_2 flingBehavior = (f3.a_2) this.anchor;
                z0_2 scrollScope = (z0_2) this.callback;
                c.b_2 valueCheck = (c.b_2) this.handler;
                m.k_2 dragScope2 = (m.k_2) obj;
                l1_2 valueState = dragScope2.e;
                Function0 onStop = dragScope2.d;
                l1_2 runningState = dragScope2.i;
                float delta2 = ((Number) valueState.getValue()).floatValue() - floatRef3.element;
                // When p.a0_2.a(delta2) is false, the delta is offered to flingBehavior.c. If the
                // leftover also fails that check, the animation stops at once and floatRef3 is not
                // advanced.
                if (!p.a0_2.a(delta2)) {
                    if (!p.a0_2.a(delta2 - flingBehavior.c(scrollScope, delta2))) {
                        runningState.setValue(Boolean.FALSE);
                        onStop.invoke();
                        return Unit.INSTANCE;
                    }
                    // Only a delta that passed the consume step advances the accumulated position.
                    floatRef3.element += delta2;
                }
                // valueCheck can still stop the animation from the accumulated position, even
                // after a successful step or a skipped delta.
                if ((Boolean) valueCheck.invoke(floatRef3.element)) {
                    runningState.setValue(Boolean.FALSE);
                    onStop.invoke();
                }
                return Unit.INSTANCE;
            default:
                PrefsHolder prefsHolder = (PrefsHolder) this.owner;
                c1_2 mutableState3 = (c1_2) this.callback;
                Function0 action = (Function0) this.handler;
                Context context2 = (Context) this.anchor;
                boolean enabled = ((Boolean) obj).booleanValue();
                mutableState3.setValue(Boolean.valueOf(enabled));
                // true maps to beta and false to stable. The stored value is normalised again, so
                // only these two strings are ever written under envChannel.
                String channel = enabled ? "beta" : "stable";
                prefsHolder.getClass();
                prefsHolder.prefs.edit().putString("envChannel", channel.equals("beta") ? "beta" : "stable").apply();
                // The follow-up runs off the calling thread, after apply() has queued the
                // preference write.
                new Thread(new CompletionRunnable(action, context2, 1)).start();
                return Unit.INSTANCE;
        }
    }
}
