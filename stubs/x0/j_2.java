// Stand-in for androidx.compose.ui.graphics.ColorFilter, the tint kind (minified Compose name).
package x0;

public final class j_2 {
    public final long a;

    public j_2(long color) {
        a = color;
    }
}
