// Stand-in for androidx.compose.material3.ColorSchemeKt (hand name): KEY and local are LocalColorScheme (b0.m0_2.a).
package material;

import runtime.CompositionKey;

public final class LocalThemeStyle {
    public static final CompositionKey KEY = b0.m0_2.a;
    public static final CompositionKey local = KEY;
}
