// Stand-in for androidx.compose.animation.core.TweenSpec (minified Compose name).
package m;

public final class o0_2 {
    public o0_2(int durationMillis, Object easing, int delayMillis) {
    }
}
