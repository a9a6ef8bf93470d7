// Stand-in for an R8 merge of Compose functions (addPointerInputChange, materializeModifier, Int.sp) (hand name): the a.a_2 members under other names.
package scaffold;

public final class ComposeScaffold {
    public static void applyOffset(drawing.ModifierNode tracker, layout.LayoutScope change, long offset) {
    }

    public static ui.Modifier composeModifier(runtime.Composer composer, ui.Modifier modifier) {
        return a.a_2.D((e0.q_2) composer, (q0.m_2) modifier);
    }

    public static long textSize(int sp) {
        return a.a_2.u(sp);
    }
}
