package app.layer;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.event.LocaleUtils;
import app.update.Release;
import app.update.UpdateErrors;
import app.update.UpdateManager;
import app.update.UpdatePhase;
import app.update.UpdateState;
import kotlin.jvm.functions.Function0;

/** The update layer (Kotlin file UpdateLayer): the update card, its actions and its two local functions. */
public final class UpdateLayerKt {

    /** The card's status line for the state's phase. */
    public static String statusText(Context ctx, UpdateState s) {
        String v = s.release == null ? "" : s.release.versionName;
        switch (s.phase) {
            case DOWNLOADING:
                return LocaleUtils.getFormattedString(ctx, "upd.downloading", new o3.f("v", v)) + " " + Math.round(s.progress * 100) + "%";
            case READY:
                return LocaleUtils.getFormattedString(ctx, "upd.readyText", new o3.f("v", v));
            case FAILED: {
                // As the failure notification: an unknown error key shows the network text.
                String text = LocaleUtils.getFormattedString(ctx, "upd.err." + (s.error.isEmpty() ? "network" : s.error));
                return text.startsWith("upd.err.") ? LocaleUtils.getFormattedString(ctx, "upd.err.network") : text;
            }
            default:
                return LocaleUtils.getFormattedString(ctx, "upd." + s.phase.name().toLowerCase(), new o3.f("v", v));
        }
    }

    /** Installs the downloaded update, or asks for the install permission through the dialog event. */
    public static void installNow(Context ctx, MutableState event) {
        if (UpdateManager.canInstallPackages(ctx)) {
            UpdateManager.INSTANCE.installDownloadedApk(ctx);
        } else {
            event.setValue(UpdateErrors.INSTANCE);
        }
    }

    /** Closes the dialog and starts the visible download of the release. */
    public static void startUpdate(Context ctx, MutableState event, Release r) {
        event.setValue(null);
        UpdateManager.INSTANCE.startUpdate(ctx, r, false);
    }

    public static void updateCard(Context ctx, UpdateState s, Function0 onInstall, Function0 onRetry, e0.q_2 composer, int changed) {
        throw new UnsupportedOperationException("Self-update works from check to install");
    }

    public static void updateActions(Context ctx, UpdateState s, Function0 onInstall, Function0 onRetry, e0.q_2 composer, int changed) {
        throw new UnsupportedOperationException("Self-update works from check to install");
    }
}
