// Stand-in for androidx.compose.runtime.DisposableEffectResult (real Compose name): what a DisposableEffect block returns; dispose runs when the effect leaves.
package androidx.compose.runtime;

public interface DisposableEffectResult {
    void dispose();
}
