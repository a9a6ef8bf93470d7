// Stand-in for androidx.compose.animation.core.TwoWayConverter (minified Compose name).
package m;

public final class p0_2 {
    public b4.c_2 b;
}
