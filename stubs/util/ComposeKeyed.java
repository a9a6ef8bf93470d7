// Stand-in for R8's data-class hashCode outlines (hand name): the same as e1.a_2.b, c and e.
package util;

public final class ComposeKeyed {
    public static int b(int value, int hash, int factor) {
        return e1.a_2.b(value, hash, factor);
    }

    public static int c(int hash, int factor, long value) {
        return e1.a_2.c(hash, factor, value);
    }

    public static int e(int hash, Object value, int factor) {
        return e1.a_2.e(hash, value, factor);
    }
}
