// Stand-in for androidx.compose.ui.unit.Density (minified Compose name).
package h2;

public interface c_2 {
}
