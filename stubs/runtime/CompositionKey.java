// Stand-in for androidx.compose.runtime.CompositionLocal (hand name): a key read with Composer.consume; defaultFactory gives its value where none is provided.
package runtime;

public class CompositionKey {
    public final b4.a_2 defaultFactory;

    public CompositionKey(b4.a_2 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
