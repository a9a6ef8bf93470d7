// Stand-in for androidx.compose.runtime.ControlledComposition (minified Compose name): u is recordReadOf.
package e0;

public interface y_2 {
    void u(Object value);
}
