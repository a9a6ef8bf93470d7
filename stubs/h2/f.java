// Stand-in for androidx.compose.ui.unit.Dp statics (minified Compose name): equals and toString.
package h2;

public final class f {
    public static boolean a(float x, float y) {
        return Float.compare(x, y) == 0;
    }

    public static String b(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
