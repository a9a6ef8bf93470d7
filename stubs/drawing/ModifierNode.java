// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker (hand name, misleading).
package drawing;

public interface ModifierNode {
}
