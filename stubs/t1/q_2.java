// Stand-in for androidx.compose.ui.semantics.SemanticsProperties (minified Compose name).
package t1;

public final class q_2 {
    public static Object q;
}
