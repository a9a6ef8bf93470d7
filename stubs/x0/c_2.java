// Stand-in for androidx.compose.ui.graphics.AndroidCanvas_androidKt (minified Compose name): the empty canvas.
package x0;

public final class c_2 {
    public static final android.graphics.Canvas a = new android.graphics.Canvas();
}
