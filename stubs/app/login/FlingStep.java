// Stand-in for androidx.compose.foundation.gestures.ScrollScope (hand-named).
package app.login;

public interface FlingStep {
    float flingFrame(float pixels);
}
