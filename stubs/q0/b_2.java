// Stand-in for androidx.compose.ui.Alignment.Companion (minified Compose name): m, the buttons row's vertical alignment (CenterVertically, inferred).
package q0;

public final class b_2 {
    public static final ui.VerticalAlignment m = ui.Alignments.CenterVertically;
}
