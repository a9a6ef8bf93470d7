// Stand-in for androidx.compose.foundation.selection.SelectableKt (real Compose name): selectable adds a selectable element, an instance of this class.
package androidx.compose.foundation.selection;

import functions.Action;
import ui.Modifier;

public final class SelectableKt implements q0.m_2 {
    public final boolean selected;
    public final Action onClick;

    SelectableKt(boolean selected, Action onClick) {
        this.selected = selected;
        this.onClick = onClick;
    }

    public static Modifier selectable(Modifier modifier, boolean selected, Action onClick) {
        return modifier.then(new SelectableKt(selected, onClick));
    }
}
