/*
 * Holds the tracker, result and flags of a suspended FlingState.runDecay call, and on resumption
 * passes itself back to runDecay so the call can continue.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class DecayContinuation extends ContinuationImpl {
    public Ref.LongRef tracker;
    public Object result;
    public int stateBits;
    public final FlingState flinger;

    public DecayContinuation(FlingState flinger, ContinuationImpl continuation) {
        super(continuation);
        this.flinger = flinger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before re-entering runDecay with 0L and this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.flinger.runDecay(0L, this);
    }
}
