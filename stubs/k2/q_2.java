// Stand-in for an unidentified library class with a static Runnable body (minified name).
package k2;

public final class q_2 {
    public static void c(q_2 target) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
