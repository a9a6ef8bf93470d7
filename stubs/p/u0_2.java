// Stand-in for androidx.compose.foundation.gestures.ScrollableNode (minified Compose name).
package p;

public final class u0_2 {
    public g_2 I;
    public n4.r_2 x;
}
