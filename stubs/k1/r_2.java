// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (minified Compose name).
package k1;

public interface r_2 {
}
