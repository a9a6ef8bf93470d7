// Stand-in for androidx.emoji2.text.DefaultGlyphChecker (minified name).
package y2;

import android.graphics.Paint;

public final class d_2 implements app.compat.g_2 {
    public static final ThreadLocal b = new ThreadLocal();
    public final Paint a = new Paint();
}
