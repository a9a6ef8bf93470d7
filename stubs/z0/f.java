// Stand-in for androidx.compose.ui.graphics.drawscope.Fill (minified Compose name).
package z0;

public final class f extends c_2 {
    public static final f b = new f();
}
