// Stand-in for androidx.compose.ui.node.TailModifierNode (minified Compose name).
package m1;

public final class w1_2 extends q0.l_2 {
}
