// Stand-in for androidx.compose.runtime.Recomposer.State (minified Compose name).
package e0;

public enum y1_2 {
    ShutDown,
    ShuttingDown
}
