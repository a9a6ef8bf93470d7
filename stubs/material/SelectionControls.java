// Stand-in for androidx.compose.material3.RadioButtonKt (hand name): radio is RadioButton (enabled is folded to true by R8), a RadioButton view.
package material;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionControls {
    public static void radio(boolean selected, Function0 onClick, ui.Modifier modifier, boolean enabled, Object colors,
            runtime.Composer composer, int changed) {
        compose.ViewNode n = ((e0.q_2) composer).node(compose.ViewNode.RADIO);
        n.checked = selected;
        n.onCheckedChange = (Function1) checked -> onClick.invoke();
        n.modifier = modifier;
        composer.end(true);
    }
}
