// Stand-in for androidx.compose.ui.graphics.AndroidCanvas (minified Compose name).
package x0;

public final class b_2 extends l_2 {
    public android.graphics.Canvas a;
}
