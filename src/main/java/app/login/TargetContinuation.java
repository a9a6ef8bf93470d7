package app.login;

import app.proxy.UpdateAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import layout.LayoutSource;
import layout.LayoutTarget;

public final class TargetContinuation extends ContinuationImpl {
    public LayoutSource source;
    public LayoutTarget target;
    public Object result;
    public int stateBits;

    public TargetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, sets the sign bit of stateBits and re-enters UpdateAction.process with
        // two null arguments and this object.
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return UpdateAction.process(null, null, this);
    }
}
