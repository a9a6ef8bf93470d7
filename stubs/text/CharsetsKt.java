// Stand-in for kotlin.text.Charsets (hand name).
package text;

public final class CharsetsKt {
    public static final java.nio.charset.Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
