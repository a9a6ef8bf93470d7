// Stand-in for androidx.compose.runtime.State (minified Compose name).
package e0;

public interface v2_2 extends androidx.compose.runtime.State {
}
