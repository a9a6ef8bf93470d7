// Stand-in for kotlin.text.StringsKt (minified name): replace, startsWith, toIntOrNull.
package k4;

import kotlin.text.StringsKt;

public final class l_2 {
    public static String h0(String s, String old, String replacement) {
        return StringsKt.replace(s, old, replacement, false);
    }

    public static boolean i0(String s, String prefix) {
        return StringsKt.startsWith(s, prefix, false);
    }

    public static Integer j0(String s) {
        return StringsKt.toIntOrNull(s);
    }
}
