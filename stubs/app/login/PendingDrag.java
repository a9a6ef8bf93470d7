// Stand-in for androidx.compose.foundation.gestures.DragEvent.DragStarted (hand-named).
package app.login;

public final class PendingDrag {
}
