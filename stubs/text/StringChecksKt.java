// Stand-in for kotlin.text.StringsKt (hand name): startsWith, toIntOrNull, and replace('\\', '/') for normalizeSlashes.
package text;

import kotlin.text.StringsKt;

public final class StringChecksKt {
    public static boolean startsWith(String s, String prefix) {
        return StringsKt.startsWith(s, prefix, false);
    }

    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }

    public static String normalizeSlashes(String s) {
        return StringsKt.replace(s, '\\', '/', false);
    }
}
