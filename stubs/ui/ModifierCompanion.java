// Stand-in for androidx.compose.ui.Modifier.Companion (hand name): the empty modifier. INSTANCE is its one object, also EmptyModifier.INSTANCE and q0.j_2.a.
package ui;

public class ModifierCompanion implements q0.m_2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    ModifierCompanion() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
