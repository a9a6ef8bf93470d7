// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode (minified Compose name).
package g1;

public class p_2 {
}
