/*
 * Runs a dialog action with no arguments. Each invoke hides the dialog through dialogVisible and
 * sets pending to TRUE. It then starts a follow-up chosen by index: either the settings screen
 * from UpdateManager.unknownSourcesSettingsIntent, or one of two h0_2 calls made with the context
 * and true.
 */
package app.update;

import android.content.Context;

import androidx.lifecycle.h0_2;

import app.proxy.ErrorLogger;

import kotlin.jvm.functions.Function0;

import e0.c1_2;

import kotlin.Unit;

public final class DialogDismissAction implements Function0 {
    public final int index;
    public final c1_2 dialogVisible;
    public final c1_2 pending;
    public final Context context;

    /**
     * Fixes index at 0, the settings-screen branch.
     */
    public DialogDismissAction(Context context, c1_2 dialogVisible, c1_2 pending) {
        this.index = 0;
        this.dialogVisible = dialogVisible;
        this.pending = pending;
        this.context = context;
    }

    /**
     * Any index other than 0 and 1 takes the default branch and calls h0_2.A.
     */
    public DialogDismissAction(Context context, c1_2 dialogVisible, c1_2 pending, int index) {
        this.index = index;
        this.context = context;
        this.dialogVisible = dialogVisible;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        c1_2 pending = this.pending;
        c1_2 dialogVisible = this.dialogVisible;
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        // Index 0 opens the install-permission settings; 1 and 2 pass the context on to the node service helper.
        switch (index) {
            case 0:
                // Case 0 sets dialogVisible to null, while the other branches set it to FALSE.
                dialogVisible.setValue(null);
                pending.setValue(Boolean.TRUE);
                // Both state values change before startActivity, so they stay changed even if
                // starting the activity throws. The error is logged and swallowed, and invoke
                // still returns Unit.
                try {
                    context.startActivity(UpdateManager.unknownSourcesSettingsIntent(context));
                } catch (Throwable error) {
                    ErrorLogger.logError(error);
                }
                return unit;
            case 1:
                dialogVisible.setValue(Boolean.FALSE);
                pending.setValue(Boolean.TRUE);
                h0_2.z(context, true);
                return unit;
            default:
                dialogVisible.setValue(Boolean.FALSE);
                pending.setValue(Boolean.TRUE);
                h0_2.A(context, true);
                return unit;
        }
    }
}
