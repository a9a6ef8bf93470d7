// Stand-in for androidx.compose.foundation.gestures.Orientation (minified Compose name).
package p;

public enum g0_2 {
    Vertical
}
