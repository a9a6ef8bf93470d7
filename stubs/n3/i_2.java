// Stand-in for androidx.compose.ui.graphics.drawscope.DrawTransform (minified Compose name).
package n3;

public class i_2 {
    public Object e;

    public void w(float left, float top) {
    }
}
