/*
 * Wraps UpdateLayerKt.installNow as a no-argument Kotlin function object, capturing a Context and
 * a MutableState at construction and forwarding them on each invoke. The id only selects a switch
 * branch, and every branch does the same work.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.layer.UpdateLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InstallNowFunction extends FunctionReferenceImpl implements Function0 {
    public final int id;
    public final Context context;
    public final MutableState state;

    public InstallNowFunction(int id, Context context, MutableState state) {
        // Arity 0 tells the Kotlin runtime that invoke takes no arguments; the name and signature
        // strings identify the referenced installNow function.
        super(0, c4.i_2.class, "installNow", "UpdateLayer$installNow(Landroid/content/Context;Landroidx/compose/runtime/MutableState;)V", 0);
        this.id = id;
        switch (this.id) {
            case 1:
                this.context = context;
                this.state = state;
                break;
            default:
                this.context = context;
                this.state = state;
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                UpdateLayerKt.installNow(this.context, this.state);
                return Unit.INSTANCE;
            default:
                UpdateLayerKt.installNow(this.context, this.state);
                return Unit.INSTANCE;
        }
    }
}
