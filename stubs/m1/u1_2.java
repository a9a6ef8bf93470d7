// Stand-in for androidx.compose.ui.node.SemanticsModifierNode (minified Compose name).
package m1;

public interface u1_2 {
    void c0(t1.i_2 receiver);

    boolean e();

    boolean f0();
}
