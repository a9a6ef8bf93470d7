// Stand-in for a Compose foundation gestures helper (minified name).
package p;

public final class a0_2 {
    public static boolean a(float value) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
