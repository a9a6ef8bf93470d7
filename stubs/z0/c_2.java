// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle (minified Compose name).
package z0;

public abstract class c_2 {
}
