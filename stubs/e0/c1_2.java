// Stand-in for androidx.compose.runtime.MutableState (minified Compose name).
package e0;

public interface c1_2 extends androidx.compose.runtime.MutableState, v2_2 {
}
