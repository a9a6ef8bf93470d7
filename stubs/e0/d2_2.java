// Stand-in for androidx.compose.runtime.Recomposer (minified Compose name): stateLock (b), runnerJob (c), closeCause (d), workContinuation (q), _state (t).
package e0;

public final class d2_2 {
    public final Object b = new Object();
    public l4.u0_2 c;
    public Throwable d;
    public Object q;
    public o4.b0_2 t;
}
