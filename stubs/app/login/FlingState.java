// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic (hand-named).
package app.login;

public final class FlingState {
    public java.util.function.Supplier active;
    public Object scrollScope;

    public long clamp(long offset) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public long toScaled(float value) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public float fromScaled(long offset) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public float toFloat(float value) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public long performScroll(Object scope, long delta, int source) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public Object runDecay(long velocity, continuations.ContinuationImpl continuation) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
