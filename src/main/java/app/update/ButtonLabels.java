/*
 * Supplies the label content for two buttons, picked by kind: kind 0 fills a TextButton scope with
 * an update string and any other kind fills an OutlinedButton scope with a diagnostics string. The
 * boolean flag chooses between two string keys in each branch.
 */
package app.update;

import android.content.Context;

import app.event.StatusScreensKt;


import kotlin.jvm.functions.Function3;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import layout.ButtonScope;

import material.TextComponents;

import runtime.Composer;

import strings.UpdateStrings;

public final class ButtonLabels implements Function3 {
    public final int kind;
    public final boolean installNow;
    public final Context context;

    /**
     * Arguments arrive as flag, context, kind, which is not the order the fields are declared in.
     */
    public ButtonLabels(boolean z, Context context, int i) {
        this.kind = i;
        this.installNow = z;
        this.context = context;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) b;
                int n = (Integer) c;
                Intrinsics.checkNotNullParameter((ButtonScope) a, "$this$TextButton");
                // For n = 16, n & 0x11 is 16, so the second test is false. For n = 17 it is 17, so
                // the test is true.
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String key = this.installNow ? "upd.installNow" : "upd.go";
                    Pair[] pairs = new Pair[0];
                    TextComponents.text(UpdateStrings.get(this.context, key, pairs), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) b;
                int n2 = (Integer) c;
                Intrinsics.checkNotNullParameter((ButtonScope) a, "$this$OutlinedButton");
                if (composer2.shouldExecute(n2 & 1, (n2 & 0x11) != 16)) {
                    // In this branch a true flag selects the diag.checking text and a false flag
                    // selects diag.btn.retry.
                    TextComponents.text(this.installNow ? StatusScreensKt.getUpdateText(this.context, "diag.checking") : StatusScreensKt.getUpdateText(this.context, "diag.btn.retry"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
