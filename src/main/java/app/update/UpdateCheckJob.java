package app.update;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Checks for an update off the main thread (ReleaseLoader case 0) and sets the dialog event: a
 * newer release, or for a manual check the checking, latest or check-failed text.
 */
public final class UpdateCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final boolean manual;
    public final MutableState updateState;
    public final MutableState event;
    public int label;

    public UpdateCheckJob(Context context, boolean manual, MutableState updateState, MutableState event, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.manual = manual;
        this.updateState = updateState;
        this.event = event;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCheckJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new UpdateCheckJob(context, manual, updateState, event, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            if (manual) event.setValue(UpdateErrors.CHECKING);
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new ReleaseLoader(context, null, 0), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        Release info = (Release) result;
        if (info != null && info.versionCode > UpdateManager.INSTALLED_VERSION_CODE) {
            Release current = ((UpdateState) updateState.getValue()).release;
            // An automatic check does not ask again about a release the update already holds.
            if (manual || current == null || current.versionCode != info.versionCode) {
                event.setValue(new Update(info, UpdateManager.INSTANCE.isUpdateRequired(context)));
            }
        } else if (manual) {
            event.setValue(info == null ? UpdateErrors.CHECK_FAILED : UpdateErrors.LATEST);
        }
        return Unit.INSTANCE;
    }
}
