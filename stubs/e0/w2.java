// Stand-in for androidx.compose.runtime.DynamicProvidableCompositionLocal (minified Compose name): a CompositionLocal with its default factory.
package e0;

import kotlin.jvm.functions.Function0;

public final class w2 extends runtime.CompositionKey {
    public w2(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
