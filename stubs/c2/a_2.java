// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext (minified Compose name).
package c2;

public final class a_2 {
    public Object a_3;

    public x0.l_2 o() {
        return null;
    }

    public long p() {
        return 0;
    }

    public void z(long size) {
    }
}
