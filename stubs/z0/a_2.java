// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams (minified Compose name).
package z0;

public final class a_2 {
    public h2.c_2 a;
    public h2.l_2 b;
    public x0.l_2 c;
    public long d;
}
