// Stand-in for androidx.compose.ui.Modifier (minified Compose name): c is then.
package q0;

public interface m_2 extends ui.Modifier {
    default m_2 c(m_2 other) {
        return (m_2) then(other);
    }
}
