// Stand-in for androidx.compose.animation.core.EasingKt (minified Compose name).
package m;

public final class w_2 {
    public static Object b;
}
