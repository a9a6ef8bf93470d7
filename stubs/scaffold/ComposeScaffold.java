// Stand-in for an R8 merge of Kotlin stdlib (listOf, arrayListOf) and Compose (addPointerInputChange, materializeModifier, Int.sp) functions (hand name): the a.a_2 members under other names.
package scaffold;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ComposeScaffold {
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> ArrayList<T> mutableListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void applyOffset(drawing.ModifierNode tracker, layout.LayoutScope change, long offset) {
    }

    public static ui.Modifier composeModifier(runtime.Composer composer, ui.Modifier modifier) {
        return a.a_2.D((e0.q_2) composer, (q0.m_2) modifier);
    }

    public static long textSize(int sp) {
        return a.a_2.u(sp);
    }
}
