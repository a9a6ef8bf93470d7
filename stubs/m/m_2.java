// Stand-in for androidx.compose.animation.core.AnimationState (minified Compose name).
package m;

public final class m_2 {
    public e0.l1_2 e;
}
