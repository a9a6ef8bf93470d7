// Stand-in for androidx.compose.animation.core.AnimationScope (minified Compose name).
package m;

public final class k_2 {
    public p0_2 a;
    public kotlin.jvm.functions.Function0 d;
    public e0.l1_2 e;
    public Object f;
    public e0.l1_2 i;
}
