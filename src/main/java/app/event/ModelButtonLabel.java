/*
 * Draws the text of a model's Load or Delete button as a composable lambda. Index 0 looks up
 * llm.load, and any other index looks up llm.delete, through StatusScreensKt.getLlmText.
 */
package app.event;

import android.content.Context;

import b0.a2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Label of a model's Load (index 0) or Delete (1) button: (button scope, composer, changed). */
public final class ModelButtonLabel implements Function3 {
    public final Context context;
    public final int index;

    public ModelButtonLabel(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        e0.q_2 composer = (e0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // The label is drawn only when N accepts the change mask's low bit together with whether
        // bits 1 and 16 differ from exactly 16; otherwise Q runs and nothing is drawn.
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            a2_2.b(StatusScreensKt.getLlmText(context, index == 0 ? "llm.load" : "llm.delete"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
