/*
 * Keeps the drag source and result of a suspended DragHost.awaitSource call; resuming stores the
 * result, sets label's sign bit and calls awaitSource with a null second argument and itself.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public DragSource source;
    public Object result;
    public int label;
    public final DragHost host;

    public SourceContinuation(DragHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DragHost.awaitSource(this.host, null, this);
    }
}
