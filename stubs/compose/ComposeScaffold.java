// Stand-in for androidx.compose.ui.ComposedModifierKt (hand name): materialize is materializeModifier (a.a_2.D).
package compose;

public final class ComposeScaffold {
    public static ui.Modifier materialize(runtime.Composer composer, ui.Modifier modifier) {
        return a.a_2.D((e0.q_2) composer, (q0.m_2) modifier);
    }
}
