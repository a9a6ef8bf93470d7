package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.event.LocaleUtils;
import app.layer.UpdateLayerKt;
import app.update.ButtonLabels;
import app.update.DialogButtons;
import app.update.Release;
import app.update.UpdateActionHandler;
import app.update.UpdatePhase;
import app.update.UpdateState;
import compose.Ui;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The update dialog and its helpers. */
public final class UpdateScreens {

    public static String getString(Context ctx, String key) {
        return LocaleUtils.getFormattedString(ctx, key);
    }

    /** Back from the "install unknown apps" settings with the permission: install now. */
    public static void handleResume(Context ctx, e0.c1_2 event) {
        UpdateLayerKt.installNow(ctx, (MutableState) event);
    }

    /** The update dialog's body: the release notes, the browser, and start (install once this release is downloaded). */
    public static void updateContent(Context ctx, UpdateState s, Release info, Function1 onStart, Function0 onInstall, e0.q_2 c, int changed) {
        boolean ready = s.phase == UpdatePhase.READY && info.equals(s.release);
        Ui.column(c, null, 8, (Runnable) () -> {
            Ui.text(c, info.notes);
            Ui.row(c, null, 8, (Runnable) () -> {
                Ui.button(c, new UpdateActionHandler(ctx, 0), true, new DialogButtons(ctx, 4));
                Ui.button(c, ready ? onInstall : () -> onStart.invoke(info), true, new ButtonLabels(ready, ctx, 0));
            });
        });
    }
}
