// Stand-in for androidx.compose.runtime.State (real Compose name; Compose is not on the class path): a value read through getValue.
package androidx.compose.runtime;

public interface State {
    Object getValue();
}
