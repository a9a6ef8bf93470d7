// Stand-in for androidx.compose.ui.input.key.Key (minified Compose name): equals and the four keys isEnter tests.
package e1;

public final class b_2 {
    public static final long h = 23L << 32, j = 62L << 32, k = 66L << 32, o = 160L << 32;

    public static boolean a(long x, long y) {
        return x == y;
    }
}
