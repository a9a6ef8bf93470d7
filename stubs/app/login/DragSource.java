// Stand-in for androidx.compose.foundation.gestures.DragEvent.DragStopped (hand-named).
package app.login;

public final class DragSource {
}
