// Stand-in for androidx.compose.foundation.ScrollKt/ClipScrollableContainer constants (minified Compose name): MaxSupportedElevation.
package app.render;

public final class v_2 {
    public static final float a = 30f;
}
