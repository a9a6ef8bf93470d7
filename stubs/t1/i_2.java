// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration (minified Compose name).
package t1;

public final class i_2 {
    public j.d0_2 d;
}
