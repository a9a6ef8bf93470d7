// Stand-in for androidx.compose.foundation.interaction.DragInteraction.Start (hand name, inferred).
package tracking;

public interface PointerTracker {
}
