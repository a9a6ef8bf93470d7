// Stand-in for kotlinx.coroutines.Job (minified name): a = cancel, j = invokeOnCompletion.
package l4;

import java.util.concurrent.CancellationException;

public interface u0_2 extends kotlinx.coroutines.Job {
    default void a(CancellationException cause) {
        cancel(cause);
    }

    default kotlinx.coroutines.DisposableHandle j(kotlin.jvm.functions.Function1 handler) {
        return invokeOnCompletion(handler);
    }
}
