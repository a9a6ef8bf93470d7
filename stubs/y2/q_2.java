// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (minified name).
package y2;

import android.content.Context;

public final class q_2 {
    public Context a;
    public final Object d = new Object();
    public t3.f h;

    public void b() {
    }

    public s2.d_2 c() {
        return null;
    }
}
