// Stand-in for androidx.compose.ui.graphics.ImageBitmapConfig, boxed (minified Compose name).
package x0;

public final class s_2 {
    public final int a;

    public s_2(int a) {
        this.a = a;
    }
}
