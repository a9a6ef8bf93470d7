// Stand-in for androidx.compose.material3.RadioButtonKt (hand name): radio is RadioButton (enabled is folded to true by R8), a RadioButton view.
package material;

public final class SelectionControls {
    public static void radio(boolean selected, functions.Action onClick, ui.Modifier modifier, boolean enabled, Object colors,
            runtime.Composer composer, int changed) {
        compose.ViewNode n = ((e0.q_2) composer).node(compose.ViewNode.RADIO);
        n.checked = selected;
        n.onCheckedChange = (b4.c_2) checked -> onClick.invoke();
        n.modifier = modifier;
        composer.end(true);
    }
}
