// Stand-in for androidx.compose.ui.graphics.Outline.Generic (minified Compose name).
package x0;

public final class u_2 extends y_2 {
    public h_2 e;
}
