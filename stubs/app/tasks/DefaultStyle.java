// Stand-in for androidx.compose.material.ripple.DebugRippleTheme (hand-named): the default of DefaultValues.defaultProvider.
package app.tasks;

public final class DefaultStyle {
    public static final DefaultStyle INSTANCE = new DefaultStyle();
}
