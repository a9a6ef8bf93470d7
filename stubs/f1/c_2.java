// Stand-in for androidx.emoji2.text.MetadataRepo (minified name).
package f1;

import android.graphics.Typeface;

public final class c_2 {
    public y2.s_2 f;

    public c_2(Typeface typeface, q3.e_2 metadata) {
    }
}
