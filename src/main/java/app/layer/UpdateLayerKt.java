package app.layer;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.event.LocaleUtils;
import app.ui.UpdateScreens;
import app.update.DialogButtons;
import app.update.DialogDismissAction;
import app.update.EffectCallback;
import app.update.InstallNowFunction;
import app.update.NodeScreens;
import app.update.PreferenceLoadJob;
import app.update.Release;
import app.update.StartUpdateFunction;
import app.update.Update;
import app.update.UpdateActionHandler;
import app.update.UpdateCardContent;
import app.update.UpdateErrors;
import app.update.UpdateFlows;
import app.update.UpdateManager;
import app.update.UpdatePhase;
import app.update.UpdateRetryJob;
import app.update.UpdateStartJob;
import app.update.UpdateState;
import compose.Ui;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The update layer (Kotlin file UpdateLayer): the update card, its actions and its two local functions. */
public final class UpdateLayerKt {

    /** The card's status line for the state's phase. */
    public static String statusText(Context ctx, UpdateState s) {
        String v = s.release == null ? "" : s.release.versionName;
        switch (s.phase) {
            case DOWNLOADING:
                return LocaleUtils.getFormattedString(ctx, "upd.downloading", new Pair("v", v)) + " " + Math.round(s.progress * 100) + "%";
            case READY:
                return LocaleUtils.getFormattedString(ctx, "upd.readyText", new Pair("v", v));
            case FAILED: {
                // As the failure notification: an unknown error key shows the network text.
                String text = LocaleUtils.getFormattedString(ctx, "upd.err." + (s.error.isEmpty() ? "network" : s.error));
                return text.startsWith("upd.err.") ? LocaleUtils.getFormattedString(ctx, "upd.err.network") : text;
            }
            default:
                return LocaleUtils.getFormattedString(ctx, "upd." + s.phase.name().toLowerCase(), new Pair("v", v));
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

    /** The update card: status, the progress bar while downloading or verifying, and the actions. */
    public static void updateCard(Context ctx, UpdateState s, Function0 onInstall, Function0 onRetry, e0.q_2 composer, int changed) {
        Ui.card(composer, androidx.compose.foundation.layout.c_2.a, new UpdateCardContent(ctx, s, onInstall, onRetry));
    }

    /** The card's buttons: cancel while downloading, install once ready, retry or the browser after a failure. */
    public static void updateActions(Context ctx, UpdateState s, Function0 onInstall, Function0 onRetry, e0.q_2 c, int changed) {
        Ui.row(c, null, 8, (Runnable) () -> {
            if (s.phase == UpdatePhase.DOWNLOADING) {
                Ui.button(c, new UpdateActionHandler(ctx, 1), true, new DialogButtons(ctx, 9));
            } else if (s.phase == UpdatePhase.READY || s.phase == UpdatePhase.INSTALLING) {
                Ui.button(c, onInstall, true, new DialogButtons(ctx, 6));
            } else if (s.phase == UpdatePhase.FAILED) {
                Ui.button(c, onRetry, true, new DialogButtons(ctx, 7));
                Ui.button(c, new UpdateActionHandler(ctx, 0), true, new DialogButtons(ctx, 8));
            }
        });
    }

    /**
     * The update layer (UpdateLayer): restores the state and checks once, re-checks on each
     * UpdateFlows.progressFlow request and installs on each UpdateFlows.errorFlow request, installs
     * after the permission round trip, and shows the card while an update runs and the dialog of
     * the event (an UpdateError; null: none).
     */
    public static void updateLayer(Context ctx, MutableState event, e0.q_2 c, int changed) {
        UpdateState s = (UpdateState) Ui.collectAsState(c, UpdateManager.INSTANCE.getState());
        MutableState state = Ui.state(c, s);
        state.setValue(s);
        MutableState installRequested = Ui.state(c, false);
        l4.v_2 scope = c.scope::getCoroutineContext;
        Ui.launchedEffect(c, ctx, new UpdateStartJob(ctx, scope, state, event, null));
        Ui.launchedEffect(c, s, new UpdateStartJob(ctx, state, event, installRequested, null));
        Object checks = Ui.collectAsState(c, UpdateFlows.progressFlow);
        Ui.launchedEffect(c, checks, new UpdateRetryJob(new e0.l1_2(checks), scope, ctx, state, event, null));
        Object installs = Ui.collectAsState(c, UpdateFlows.errorFlow);
        Ui.launchedEffect(c, installs, new PreferenceLoadJob(new e0.l1_2(installs), ctx, event, null));
        Object owner = c.j(Ui.LocalLifecycleOwner);
        Ui.disposableEffect(c, owner, new EffectCallback(owner, ctx, installRequested, event, 0));
        c.V(-1);
        if (s.phase != UpdatePhase.IDLE) {
            updateCard(ctx, s, new InstallNowFunction(0, ctx, event), () -> {
                startUpdate(ctx, event, s.release);
                return Unit.INSTANCE;
            }, c, 0);
        }
        c.q(false);
        Object e = event.getValue();
        Function0 dismiss = () -> {
            event.setValue(null);
            return Unit.INSTANCE;
        };
        // One group per dialog: update (-3), permission (-4), checking (-5), latest (-6), check failed (-7).
        c.V(e == null ? -2 : e instanceof Update ? -3 : -4 - ((UpdateErrors) e).kind);
        if (e instanceof Update) {
            Update u = (Update) e;
            // A required update cannot be put off.
            Ui.alertDialog(c, u.force ? () -> Unit.INSTANCE : dismiss, null, u.force ? null : textButton(c, dismiss, new DialogButtons(ctx, 3)),
                    (Runnable) () -> Ui.text(c, LocaleUtils.getFormattedString(ctx, u.force ? "upd.forceTitle" : "upd.title", new Pair("v", u.release.versionName))),
                    (Runnable) () -> UpdateScreens.updateContent(ctx, s, u.release, new StartUpdateFunction(ctx, event), new InstallNowFunction(1, ctx, event), c, 0));
        } else if (e == UpdateErrors.INSTANCE) {
            Ui.alertDialog(c, dismiss, textButton(c, new DialogDismissAction(ctx, (e0.c1_2) event, (e0.c1_2) installRequested), new DialogButtons(ctx, 2)),
                    textButton(c, dismiss, new DialogButtons(ctx, 3)), new NodeScreens(ctx, 0), new NodeScreens(ctx, 1));
        } else if (e != null) {
            int kind = ((UpdateErrors) e).kind;
            Ui.alertDialog(c, dismiss, kind == 1 ? null : textButton(c, dismiss, new DialogButtons(ctx, kind == 2 ? 1 : 5)), null, null, new NodeScreens(ctx, kind == 1 ? 3 : kind == 2 ? 2 : 4));
        }
        c.q(false);
    }

    static Runnable textButton(e0.q_2 c, Function0 onClick, Object label) {
        return () -> Ui.button(c, onClick, true, label);
    }
}
