// Stand-in for androidx.compose.foundation.gestures.DragGestureNode (hand-named).
package app.login;

public final class DragHost {
    public long offset;
    public channels.EventChannel callback;

    public static Object awaitDrag(DragHost host, continuations.ContinuationImpl continuation) {
        return null;
    }

    public static Object awaitSource(DragHost host, DragSource source, continuations.ContinuationImpl continuation) {
        return null;
    }

    public static Object awaitVelocity(DragHost host, PendingDrag drag, continuations.ContinuationImpl continuation) {
        return null;
    }
}
