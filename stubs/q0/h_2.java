// Stand-in for androidx.compose.ui.ComposedModifier (minified Compose name): an element built by factory(modifier, composer, changed) when materialized.
package q0;

import kotlin.jvm.functions.Function3;

public final class h_2 implements m_2 {
    public final Function3 factory;

    public h_2(Function3 factory) {
        this.factory = factory;
    }
}
