// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic (hand-named).
package app.login;

public final class FlingState {
    public java.util.function.Supplier active;
    public Object scrollScope;

    public long clamp(long offset) {
        return offset;
    }

    public long toScaled(float value) {
        return 0;
    }

    public float fromScaled(long offset) {
        return 0;
    }

    public float toFloat(float value) {
        return value;
    }

    /**
     * Reports nothing consumed; Compose's ScrollingLogic returns the consumed offset.
     */
    public long performScroll(Object scope, long delta, int source) {
        return 0;
    }

    public Object runDecay(long velocity, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return null;
    }
}
