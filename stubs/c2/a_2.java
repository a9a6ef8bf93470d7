// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext (minified Compose name).
package c2;

public final class a_2 {
    public Object a_3;

    public x0.l_2 o() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public long p() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void z(long size) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
