// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic (minified Compose name).
package app.login;

public final class b1_2 {
    public Object k;
    public int j;

    public long c(Object scope, long delta, int source) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public long e(long offset) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public float g(long offset) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public long h(float value) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
