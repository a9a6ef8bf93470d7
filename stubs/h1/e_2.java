// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker (minified Compose name).
package h1;

public final class e_2 {
    public d_2 a;
    public d_2 b;
    public long c;
}
