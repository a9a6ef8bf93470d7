// Stand-in for androidx.compose.ui.Modifier.Companion (hand name): EmptyModifier.INSTANCE is ModifierCompanion.INSTANCE.
package ui;

public final class EmptyModifier extends ModifierCompanion {
}
