// Stand-in for androidx.compose.foundation.gestures.FlingCancellationException (hand-named, with R8's merged kind argument).
package app.render;

public final class FlingCancelledException extends java.util.concurrent.CancellationException {
    public FlingCancelledException(String message, int kind) {
        super(message);
    }
}
