/*
 * Wraps UpdateLayerKt.startUpdate as a one-argument Kotlin function object that takes a Release,
 * with the Context and MutableState captured at construction.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.layer.UpdateLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StartUpdateFunction extends FunctionReferenceImpl implements Function1 {
    public final Context context;
    public final MutableState state;

    public StartUpdateFunction(Context context, MutableState state) {
        // Arity 1 matches invoke's single Release argument; the strings name the referenced
        // startUpdate function and its signature.
        super(1, c4.i_2.class, "startUpdate", "UpdateLayer$startUpdate(Landroid/content/Context;Landroidx/compose/runtime/MutableState;Lnet/widgetstore/node/update/UpdateCore$Release;)V", 0);
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Release release = (Release) value;
        // A null argument passes the cast above but throws here before startUpdate runs; a
        // non-Release argument already fails at the cast.
        Intrinsics.checkNotNullParameter(release, "p0");
        UpdateLayerKt.startUpdate(context, state, release);
        return Unit.INSTANCE;
    }
}
