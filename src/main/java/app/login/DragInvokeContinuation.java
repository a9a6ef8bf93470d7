/*
 * Carries the state of a suspended DragHost.awaitDrag call; on resumption it stores the result,
 * sets the sign bit of label and calls awaitDrag again with the same host and itself.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DragInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DragHost host;

    public DragInvokeContinuation(DragHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DragHost.awaitDrag(this.host, this);
    }
}
