// Stand-in for kotlin.text.StringsKt (hand name): substringBefore, split, trim, trimEnd, indexOf.
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class SplitUtilsKt {
    public static String substringBefore(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static List split(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static String trimEnd(String s, char c) {
        return StringsKt.trimEnd(s, c);
    }

    public static int indexOfChar(CharSequence s, char c, int from, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : from, false);
    }
}
