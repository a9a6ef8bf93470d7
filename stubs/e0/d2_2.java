// Stand-in for androidx.compose.runtime.Recomposer (minified Compose name): stateLock (b), runnerJob (c), closeCause (d), workContinuation (q), _state (t).
package e0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class d2_2 {
    public final Object b = new Object();
    public Job c;
    public Throwable d;
    public Object q;
    public MutableStateFlow t;
}
