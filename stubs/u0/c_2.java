// Stand-in for androidx.compose.ui.draw.CacheDrawScope (minified Compose name).
package u0;

import androidx.profileinstaller.adapter.i_2;
import kotlin.jvm.functions.Function1;

public final class c_2 implements h2.c_2 {
    public f d;

    /**
     * Gives null, where Compose's CacheDrawScope returns a draw result.
     */
    public i_2 a(Function1 block) {
        return null;
    }

    public float b() {
        return 0;
    }
}
