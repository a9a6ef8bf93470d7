// Stand-in for androidx.compose.ui.geometry.Size statics (minified Compose name).
package w0;

public final class e_2 {
    public static float c(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}
