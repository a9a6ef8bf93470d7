// Stand-in for androidx.compose.ui.geometry.Offset (hand name): the boxed Offset; x and y are floats packed into one long (x high, y low).
package geometry;

public final class Offset {
    public final long value;

    public Offset(long value) {
        this.value = value;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static long minus(long a, long b) {
        return c5.b_2.c(x(a) - x(b), y(a) - y(b));
    }

    public static long plus(long a, long b) {
        return c5.b_2.c(x(a) + x(b), y(a) + y(b));
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
