// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic (minified Compose name).
package app.login;

public final class b1_2 {
    public Object k;
    public int j;

    /**
     * Returns 0, nothing consumed, unlike Compose.
     */
    public long c(Object scope, long delta, int source) {
        return 0;
    }

    public long e(long offset) {
        return offset;
    }

    public float g(long offset) {
        return 0;
    }

    public long h(float value) {
        return 0;
    }
}
