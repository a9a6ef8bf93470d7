// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap (minified Compose name).
package e0;

public interface q1_2 {
}
