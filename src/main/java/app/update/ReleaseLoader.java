/*
 * Runs one of five blocking loads for a Context as a coroutine body, chosen by caseIndex. invoke
 * builds a fresh instance through create and runs its invokeSuspend straight away. For cases 0 to
 * 3, create copies the case and stores the coroutine scope in state; case 4 instead carries over
 * the holder passed to its constructor. Cases 0, 1 and 3 turn any thrown error into a null result,
 * and case 2 returns an o3.i_2 built from either the value or the failure. Case 4 fetches the node
 * login state, writes it to the holder and returns a status.
 */
package app.update;

import android.content.Context;
import android.net.Uri;

import app.catalog.LlmManager;
import app.event.EnvManager;
import app.event.LoginState;
import app.event.NodeBridge;
import e0.c1_2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * For cases 0 to 3 this is the CoroutineScope given to create; for case 4 it is the c1_2
     * holder that receives the fetched login state.
     */
    public Object state;
    public final Context context;
    public final int caseIndex;

    /**
     * Case 4 constructor. The holder must stay in state because create for that case reads it back
     * from there.
     */
    public ReleaseLoader(Context context, c1_2 state, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 4;
        this.context = context;
        this.state = state;
    }

    public ReleaseLoader(Context context, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches do the same thing; the two arguments must be a CoroutineScope and a
        // Continuation.
        switch (this.caseIndex) {
            case 0:
                return ((ReleaseLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ReleaseLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ReleaseLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ReleaseLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReleaseLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                ReleaseLoader releaseLoader = new ReleaseLoader(this.context, continuation, 0);
                releaseLoader.state = obj;
                return releaseLoader;
            case 1:
                ReleaseLoader releaseLoader2 = new ReleaseLoader(this.context, continuation, 1);
                releaseLoader2.state = obj;
                return releaseLoader2;
            case 2:
                ReleaseLoader releaseLoader3 = new ReleaseLoader(this.context, continuation, 2);
                releaseLoader3.state = obj;
                return releaseLoader3;
            case 3:
                ReleaseLoader releaseLoader4 = new ReleaseLoader(this.context, continuation, 3);
                releaseLoader4.state = obj;
                return releaseLoader4;
            default:
                // Unlike the other cases, the scope argument obj is dropped and the existing
                // holder is passed on.
                return new ReleaseLoader(this.context, (c1_2) this.state, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                try {
                    UpdateManager updateManager = UpdateManager.INSTANCE;
                    // Any Throwable, including runtime errors, becomes a Result failure, so the
                    // branch can map it to null instead of letting it propagate.
                    obj = UpdateManager.checkForUpdate(this.context);
                } catch (Throwable error) {
                    obj = ResultKt.createFailure(error);
                }
                // Null means the call failed; callers cannot tell this apart from a call that
                // itself returned null.
                if (obj instanceof Result.Failure) {
                    return null;
                }
                return obj;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.state;
                ResultKt.throwOnFailure(obj);
                try {
                    obj = LlmManager.INSTANCE.refresh(this.context);
                } catch (Throwable error) {
                    obj = ResultKt.createFailure(error);
                }
                if (obj instanceof Result.Failure) {
                    return null;
                }
                return obj;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.state;
                ResultKt.throwOnFailure(obj);
                try {
                    obj = EnvManager.INSTANCE.fetchState(this.context, true);
                } catch (Throwable error) {
                    obj = ResultKt.createFailure(error);
                }
                // Unlike the neighbouring cases, a failure is not discarded: o3.i_2 receives
                // either the fetched value or the Result.Failure object.
                return new o3.i_2(obj);
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.state;
                ResultKt.throwOnFailure(obj);
                try {
                    obj = EnvManager.INSTANCE.getStatusJson(this.context);
                } catch (Throwable error) {
                    obj = ResultKt.createFailure(error);
                }
                if (obj instanceof Result.Failure) {
                    return null;
                }
                return obj;
            default:
                ResultKt.throwOnFailure(obj);
                Uri uri = NodeBridge.nodeUri;
                NodeBridge.stateCache = null;
                LoginState stateFetch = NodeBridge.fetchState(this.context);
                // A ticket is fetched only when a state came back, that state reports login, and
                // ticketError is non-null. A null stateFetch skips this step but is still written
                // to the holder below.
                if (stateFetch != null && stateFetch.login && NodeBridge.ticketError != null) {
                    NodeBridge.fetchTicket(this.context, null);
                }
                ((c1_2) this.state).setValue(stateFetch);
                // The published state and the returned status come from separate calls, so they
                // are read at slightly different moments.
                return NodeBridge.status(this.context);
        }
    }
}
