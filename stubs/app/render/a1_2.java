// Stand-in for androidx.compose.foundation.VerticalScrollableClipShape (minified Compose name).
package app.render;

public final class a1_2 implements x0.b0_2 {
    public static final a1_2 a = new a1_2();

    @Override
    public x0.y_2 a(long size, h2.l_2 layoutDirection, h2.c_2 density) {
        return null;
    }
}
