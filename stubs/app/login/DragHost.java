// Stand-in for androidx.compose.foundation.gestures.DragGestureNode (hand-named).
package app.login;

import kotlinx.coroutines.channels.SendChannel;

public final class DragHost {
    public long offset;
    public SendChannel callback;

    public static Object awaitDrag(DragHost host, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return null;
    }

    public static Object awaitSource(DragHost host, DragSource source, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return null;
    }

    public static Object awaitVelocity(DragHost host, PendingDrag drag, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return null;
    }
}
