// Stand-in for androidx.compose.foundation.gestures.ScrollScope (minified Compose name).
package app.login;

public interface x0_2 {
    float a(float pixels);
}
