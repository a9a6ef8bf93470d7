// Stand-in for androidx.compose.foundation.DefaultDebugIndication (minified Compose name).
package app.render;

public final class y_2 {
    public static final y_2 a = new y_2();
}
