// Stand-in for an unidentified library class with a static Runnable body (minified name).
package k2;

public final class q_2 {
    public static void c(q_2 target) {
    }
}
