// Stand-in for androidx.compose.ui.graphics.Outline.Rectangle (minified Compose name).
package x0;

public final class v_2 extends y_2 {
}
