// Stand-in for androidx.compose.foundation.selection.SelectableKt (real Compose name): selectable adds a selectable element, an instance of this class.
package androidx.compose.foundation.selection;

import kotlin.jvm.functions.Function0;
import ui.Modifier;

public final class SelectableKt implements q0.m_2 {
    public final boolean selected;
    public final Function0 onClick;

    SelectableKt(boolean selected, Function0 onClick) {
        this.selected = selected;
        this.onClick = onClick;
    }

    public static Modifier selectable(Modifier modifier, boolean selected, Function0 onClick) {
        return modifier.then(new SelectableKt(selected, onClick));
    }
}
