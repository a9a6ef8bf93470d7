// Stand-in for androidx.compose.material3.RadioButtonKt (hand name): radio is RadioButton.
package material;

public final class SelectionControls {
    public static void radio(boolean selected, functions.Action onClick, ui.Modifier modifier, boolean enabled, Object colors,
            runtime.Composer composer, int changed) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
