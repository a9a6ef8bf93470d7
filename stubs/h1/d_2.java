// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker1D (minified Compose name).
package h1;

public final class d_2 {
    public h1.a_2[] d;
    public int e;

    public float b(float maximumVelocity) {
        return 0f;
    }
}
