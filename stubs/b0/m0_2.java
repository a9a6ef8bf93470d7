// Stand-in for androidx.compose.material3.ColorSchemeKt (minified Compose name): a is LocalColorScheme, provided by the composition.
package b0;

public final class m0_2 {
    public static final e0.c0_2 a = new e0.c0_2(null);
}
