// Stand-in for androidx.compose.ui.graphics.Outline.Rounded (minified Compose name).
package x0;

public final class w_2 extends y_2 {
    public w0.d_2 e;
}
