// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke (minified Compose name).
package z0;

public final class g_2 extends c_2 {
    public final float a;

    public g_2(float width) {
        a = width;
    }
}
