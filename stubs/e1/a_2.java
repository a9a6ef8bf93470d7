// Stand-in for R8 outlines of Kotlin data-class hashCode steps and Compose's set-key-hash (i: remembers the hash; the views need no key) (minified names).
package e1;

public final class a_2 {
    public static int a(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int b(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int c(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int d(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int e(int hash, Object value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static void i(int hash, e0.q_2 composer, int key, m1.e_2 setKeyHash) {
        composer.e0(hash);
    }
}
