// Stand-in for androidx.compose.ui.Alignment.Companion (hand name): the vertical alignments the app uses.
package ui;

public final class Alignments {
    public static final VerticalAlignment Top = new VerticalAlignment(-1f);
    public static final VerticalAlignment CenterVertically = new VerticalAlignment(0f);
}
