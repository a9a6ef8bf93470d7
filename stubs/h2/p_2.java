// Stand-in for androidx.compose.ui.unit.Velocity statics (minified Compose name): x, y and toString of a packed velocity.
package h2;

public final class p_2 {
    public static float b(long v) {
        return Float.intBitsToFloat((int) (v >> 32));
    }

    public static float c(long v) {
        return Float.intBitsToFloat((int) v);
    }

    public static String f(long v) {
        return "(" + b(v) + ", " + c(v) + ") px/sec";
    }
}
