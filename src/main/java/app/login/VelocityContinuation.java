/*
 * Keeps the pending drag, pointer tracker and result across a suspended DragHost.awaitVelocity
 * call; resuming records the result, sets label's sign bit and re-enters awaitVelocity with a null
 * second argument and itself.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tracking.PointerTracker;

public final class VelocityContinuation extends ContinuationImpl {
    public PendingDrag drag;
    public PointerTracker tracker;
    public Object result;
    public int label;
    public final DragHost host;

    public VelocityContinuation(DragHost host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DragHost.awaitVelocity(this.host, null, this);
    }
}
