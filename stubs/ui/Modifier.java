// Stand-in for androidx.compose.ui.Modifier (hand name): the top modifier type. q0.m_2 extends it and every element implements q0.m_2, so a modifier casts to both names.
package ui;

public interface Modifier {
    default Modifier then(Modifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new CombinedModifier(this, other);
    }
}
