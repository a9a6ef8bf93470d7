/*
 * On every ON_RESUME event, clears NodeBridge's cached state and recomputes NodeBridge.status on a
 * new thread, writing the result into the given state holder. Other lifecycle events are ignored.
 */
package app.event;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** On each resume, asks the companion app again and puts NodeBridge.status into the state. */
public final class ResumeCheckObserver implements LifecycleEventObserver {
    public final Context context;
    public final e0.c1_2 status;

    public ResumeCheckObserver(Context context, e0.c1_2 status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Cleared before status is recomputed, so the recomputation does not start from the
            // previous cached state.
            NodeBridge.stateCache = null;
            // Runs off the calling thread, so the lifecycle callback returns at once.
            new Thread(() -> status.setValue(NodeBridge.status(context))).start();
        }
    }
}
