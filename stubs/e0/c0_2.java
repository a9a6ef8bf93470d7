// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal (minified Compose name): a CompositionLocal with its default factory.
package e0;

import kotlin.jvm.functions.Function0;

public final class c0_2 extends runtime.CompositionKey {
    public c0_2(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
