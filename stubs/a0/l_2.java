// Stand-in for androidx.compose.ui.node.MutableVectorWithMutationTracking (minified Compose name).
package a0;

public final class l_2 {
    public g0.e_2 e;
    public a2.c_2 f_2;
}
