// Stand-in for androidx.compose.ui.ComposedModifier (minified Compose name): an element built by factory(modifier, composer, changed) when materialized.
package q0;

public final class h_2 implements m_2 {
    public final b4.f factory;

    public h_2(b4.f factory) {
        this.factory = factory;
    }
}
