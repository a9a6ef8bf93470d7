// Stand-in for androidx.compose.runtime.CompositionLocal (hand name): a key read with Composer.consume; defaultFactory gives its value where none is provided.
package runtime;

import kotlin.jvm.functions.Function0;

public class CompositionKey {
    public final Function0 defaultFactory;

    public CompositionKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
