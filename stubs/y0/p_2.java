// Stand-in for androidx.compose.ui.graphics.colorspace.DoubleFunction (minified Compose name).
package y0;

public interface p_2 {
}
