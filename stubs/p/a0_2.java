// Stand-in for a Compose foundation gestures helper (minified name).
package p;

public final class a0_2 {
    public static boolean a(float value) {
        return Math.abs(value) < 0.5f;
    }
}
