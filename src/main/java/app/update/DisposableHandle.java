/*
 * Undoes a registration made when a Compose DisposableEffect started. dispose() switches on kind
 * to decide how to cast target and argument and how to release them. Kind 0 and any kind not
 * listed remove a lifecycle observer. Kinds 1 and 2 unregister component callbacks from the
 * application context. Kind 3 decrements a shared count and detaches the view listener only when
 * that count reaches zero.
 */
package app.update;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import app.event.ResumeCheckObserver;

public final class DisposableHandle implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposableHandle(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // The kind must match what the creating call site stored; a target or argument of the
        // wrong type fails here with ClassCastException.
        switch (kind) {
            case 0:
                ((LifecycleOwner) target).getLifecycle().removeObserver((ResumePermissionObserver) argument);
                return;
            case 1:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((n1.l0_2) argument);
                return;
            case 2:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((n1.m0_2) argument);
                return;
            case 3:
                s.q0_2 attachState = (s.q0_2) target;
                View view = (View) argument;
                // The count in t is shared, so only the holder that brings it to zero clears the
                // view tags and removes listener u. For example, 2 to 1 does nothing, while 1 to 0
                // tears down.
                attachState.t--;
                if (attachState.t == 0) {
                    int tagId = u2.m_2.a;
                    u2.h_2.b(view, null);
                    u2.m_2.a(view, null);
                    view.removeOnAttachStateChangeListener(attachState.u);
                    return;
                }
                return;
            default:
                ((LifecycleOwner) target).getLifecycle().removeObserver((ResumeCheckObserver) argument);
                return;
        }
    }
}
