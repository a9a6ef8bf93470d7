// Stand-in for androidx.compose.runtime.DynamicProvidableCompositionLocal (minified Compose name): a CompositionLocal with its default factory.
package e0;

public final class w2 extends runtime.CompositionKey {
    public w2(b4.a_2 defaultFactory) {
        super(defaultFactory);
    }
}
