// Stand-in for androidx.compose.foundation.gestures.DragEvent.DragDelta (hand-named).
package app.login;

public final class OffsetChange {
    public final long delta;

    public OffsetChange(long delta) {
        this.delta = delta;
    }
}
