package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.event.LocaleUtils;
import app.layer.UpdateLayerKt;
import app.update.UpdateError;
import app.update.UpdateState;

/** The update dialog and its helpers. */
public final class UpdateScreens {

    public static String getString(Context ctx, String key) {
        return LocaleUtils.getFormattedString(ctx, key);
    }

    /** Back from the "install unknown apps" settings with the permission: install now. */
    public static void handleResume(Context ctx, e0.c1_2 event) {
        UpdateLayerKt.installNow(ctx, (MutableState) event);
    }

    public static void updateContent(Context ctx, UpdateState s, UpdateError event, b4.c_2 onStart, b4.Function0 onDismiss, e0.q_2 composer, int changed) {
        throw new UnsupportedOperationException("Self-update works from check to install");
    }
}
