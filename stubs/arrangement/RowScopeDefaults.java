// Stand-in for androidx.compose.foundation.layout.RowScopeInstance (hand name): itemModifier is Modifier.weight(1f), an instance of this class.
package arrangement;

public final class RowScopeDefaults implements q0.m_2 {
    public static ui.Modifier itemModifier() {
        return new RowScopeDefaults();
    }
}
