// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (minified Compose name): a content lambda (e.g. a button label) and its group key.
package m0;

public final class e_2 {
    public final int key;
    public final Object block;

    public e_2(int key, Object block) {
        this.key = key;
        this.block = block;
    }
}
