// Stand-in for kotlin.text.StringsKt (minified name): trim, indexOf, endsWith, take, split.
package k4;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    public static CharSequence C0(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static int p0(CharSequence s, char c, int from, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : from, false);
    }

    public static boolean m0(CharSequence s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static String B0(String s, int n) {
        return StringsKt.take(s, n);
    }

    public static List w0(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }
}
