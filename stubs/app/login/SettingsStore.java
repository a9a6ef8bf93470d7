// Stand-in for androidx.compose.foundation.gestures.the NestedScrollScope of ScrollingLogic (hand-named).
package app.login;

public final class SettingsStore {
    public FlingState fling;

    public long scrollBy(long offset, int source) {
        return 0;
    }
}
