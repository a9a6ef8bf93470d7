// Stand-in for androidx.compose.ui.Modifier.Companion (minified Compose name): a is ui.ModifierCompanion.INSTANCE.
package q0;

public final class j_2 {
    public static final m_2 a = ui.ModifierCompanion.INSTANCE;
}
