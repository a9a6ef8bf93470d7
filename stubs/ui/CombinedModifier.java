// Stand-in for androidx.compose.ui.CombinedModifier: outer.then(inner).
package ui;

/**
 * Only holds both; Compose's CombinedModifier also folds over and tests each element.
 */
public final class CombinedModifier implements q0.m_2 {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
