/*
 * Builds the main screen's sections as composables and routes every text lookup through
 * LocaleUtils.getFormattedString. Each section keeps its own Compose state. Counters such as loads
 * or checks are passed as launched-effect keys, and the effect reloads the status on the IO
 * dispatcher, writing it back into a state that the card reads. Background work (install, remove,
 * wipe, model actions) runs on plain threads and ends by bumping the counter. Dialogs are shown
 * from a boolean or integer state and closed by resetting it.
 */
package app.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import app.update.ButtonLabels;
import app.update.DialogButtons;
import app.update.DisposableHandle;
import app.update.ReleaseLoader;
import app.update.UpdateActionHandler;

import androidx.lifecycle.h0_2;

import app.api.Device;
import app.api.JobRunner;
import app.render.ActionFunction;
import app.settings.PreferenceStore;
import app.tasks.DispatchRunnable;
import app.update.DialogDismissAction;
import app.update.NodeScreens;
import app.update.PreferenceLoadJob;
import app.update.UpdateCallback;

import compose.Ui;

import java.io.File;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * Kotlin file facade "StatusScreens": the text lookups, each LocaleUtils.getFormattedString under
 * the name of its screen, and the section composables.
 */
public final class StatusScreensKt {
    /**
     * Every getXxx lookup below delegates here; the separate names only group keys by screen, so
     * any of them resolves any key the same way.
     */
    public static String getText(Context ctx, String key, Pair... args) {
        return LocaleUtils.getFormattedString(ctx, key, args);
    }

    public static String getLabel(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getLlmText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getUpdateText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getEnvText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getNodeText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getNodejText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getTrustedAppText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    public static String getAboutText(Context ctx, String key, Pair... args) {
        return getText(ctx, key, args);
    }

    // The main screen's sections (MainActivity.mainScreen calls each once), written by their issues.
    /**
     * The node and jobs switches (PreferenceLoadJob 1 loads them). Turning one on asks first (NodeScreens 10/11 and
     * 12/9), then DialogDismissAction 1/2 stores it and applies the decision; turning one off does so at once.
     */
    public static void nodeSection(Context ctx, e0.q_2 c, int changed) {
        // on and jobs hold the two switches' values, and askOn and askJobs keep the matching
        // confirm dialog up while they are true.
        runtime.MutableState on = Ui.state(c, Boolean.FALSE);
        runtime.MutableState jobs = Ui.state(c, Boolean.FALSE);
        runtime.MutableState askOn = Ui.state(c, Boolean.FALSE);
        runtime.MutableState askJobs = Ui.state(c, Boolean.FALSE);
        // Remembered, so one PreferenceStore outlives recompositions; the load job below fills on
        // and jobs from it.
        PreferenceStore prefs = (PreferenceStore) Ui.remember(c, null, () -> new PreferenceStore(ctx));
        // With a null key, this effect is launched from the first composition only.
        Ui.launchedEffect(c, null, new PreferenceLoadJob(prefs, on, jobs, null));
        Ui.card(c, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16), (Runnable) () -> {
            // Turning a switch off runs the given off action right away with false; turning it on
            // waits for the dialog.
            switchRow(c, on, askOn, getNodeText(ctx, "node.on"), () -> h0_2.z(ctx, false));
            switchRow(c, jobs, askJobs, getNodejText(ctx, "nodej.on"), () -> h0_2.A(ctx, false));
            // The arguments are the group key, the index passed to DialogDismissAction, then the
            // DialogButtons id for cancel and the NodeScreens ids for title and body. The jobs
            // call below reuses 9 for both cancel and body, but in different classes.
            confirm(ctx, c, 1, askOn, on, 1, 20, 10, 11);
            confirm(ctx, c, 2, askJobs, jobs, 2, 9, 12, 9);
        });
    }

    private static void switchRow(e0.q_2 c, runtime.MutableState value, runtime.MutableState ask, String label, Runnable off) {
        Ui.row(c, null, 8, (Runnable) () -> {
            // Checking a switch only raises the question, so value stays false until
            // DialogDismissAction stores it. Unchecking clears value first, then runs off.
            Ui.switchButton(c, (Boolean) value.getValue(), checked -> {
                if ((Boolean) checked) {
                    ask.setValue(Boolean.TRUE);
                } else {
                    value.setValue(Boolean.FALSE);
                    off.run();
                }
                return kotlin.Unit.INSTANCE;
            });
            Ui.text(c, label);
        });
    }

    private static void confirm(Context ctx, e0.q_2 c, int key, runtime.MutableState ask, runtime.MutableState value, int index,
            int cancel, int title, int body) {
        c.V(key);
        if ((Boolean) ask.getValue()) {
            // Both dismissing and cancelling only clear ask and leave value off, so the switch
            // stays off.
            Function0 dismiss = () -> {
                ask.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            };
            // OK hands ask, value and index to DialogDismissAction, so the stored choice and the
            // dialog's closing are handled there.
            Ui.alertDialog(c, dismiss, (Runnable) () -> Ui.button(c, new DialogDismissAction(ctx, ask, value, index), true,
                            (Runnable) () -> Ui.text(c, getNodeText(ctx, "ok"))),
                    (Runnable) () -> b0.j1_2.e(dismiss, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, cancel), c), c, 805306368),
                    new NodeScreens(ctx, title), new NodeScreens(ctx, body));
        }
        c.q(false);
    }

    /**
     * The environment section: its status (ReleaseLoader 2 probes on the first load, 3 reads the status, again while
     * an install runs), the package picker, install, the beta channel switch (EffectCallback 3), and remove after
     * its question.
     */
    public static void environmentSection(Context ctx, e0.q_2 c, int changed) {
        runtime.MutableState status = Ui.state(c, null);
        runtime.MutableState loads = Ui.state(c, 0);
        runtime.MutableState selected = Ui.state(c, "base");
        runtime.MutableState asking = Ui.state(c, Boolean.FALSE);
        app.prefs.PrefsHolder prefs = (app.prefs.PrefsHolder) Ui.remember(c, null, () -> new app.prefs.PrefsHolder(ctx));
        // Starts true only when envChannel is stored as "beta"; a missing key reads as "stable",
        // so false.
        runtime.MutableState beta = Ui.state(c, "beta".equals(prefs.prefs.getString("envChannel", "stable")));
        // Read once into a local, so the effect key and the load == 0 test below see the same
        // number.
        int load = (Integer) loads.getValue();
        Function0 reload = () -> {
            loads.setValue((Integer) loads.getValue() + 1);
            return kotlin.Unit.INSTANCE;
        };
        // Keyed on load, so each reload passes a new key to the effect.
        Ui.launchedEffect(c, load, (scope, k) -> BuildersKt.withContext(Dispatchers.getIO(), (Function2) (s, k2) -> {
            // Only the very first load (load 0) runs ReleaseLoader 2 before reading the status;
            // later reloads skip it.
            if (load == 0) {
                new ReleaseLoader(ctx, null, 2).invoke(s, k2);
            }
            JSONObject st;
            // Polls every 0.5 s (500,000,000 ns) while the status says busy, publishing each
            // reading so the progress redraws. The loop ends on null or a non-busy status, and
            // that final value, null included, is published after it.
            while ((st = (JSONObject) new ReleaseLoader(ctx, null, 3).invoke(s, k2)) != null && st.optBoolean("busy")) {
                status.setValue(st);
                java.util.concurrent.locks.LockSupport.parkNanos(500_000_000L);
            }
            status.setValue(st);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) k));
        // Captured once per composition, so install and the state line work from this snapshot
        // rather than later values.
        JSONObject st = (JSONObject) status.getValue();
        Ui.card(c, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16), (Runnable) () -> {
            Function0 install = () -> {
                new Thread(() -> {
                    try {
                        // Installs the offered version with just the selected package. An
                        // InstallException is caught here; after a normal return or that
                        // exception, reload runs so the new status is read.
                        EnvManager.INSTANCE.install(ctx, st.optString("offer"), java.util.List.of((String) selected.getValue()), "");
                    } catch (app.installer.InstallException e) {
                        ResultKt.createFailure(e);
                    }
                    reload.invoke();
                }).start();
                return kotlin.Unit.INSTANCE;
            };
            // Install needs a version on offer and no install running.
            showEnvSection(st != null && st.has("offer") && !st.optBoolean("busy"), st,
                    getEnvText(ctx, "env.state." + (st == null ? "idle" : st.optString("phase"))),
                    new app.login.SettingsContentLambda(st == null ? null : st.optJSONArray("opts"), ctx, selected, 3), install, c, 0);
            Ui.row(c, null, 8, (Runnable) () -> {
                Ui.switchButton(c, (Boolean) beta.getValue(), new app.update.EffectCallback(prefs, beta, reload, ctx));
                Ui.text(c, getEnvText(ctx, "env.beta"));
            });
            // The remove button toggles asking. The dialog's dismiss reuses the same toggle, which
            // then turns it back off.
            Function0 ask = () -> {
                asking.setValue(!(Boolean) asking.getValue());
                return kotlin.Unit.INSTANCE;
            };
            Ui.button(c, ask, true, new app.update.NodeScreens(ctx, 17));
            c.V(1);
            if ((Boolean) asking.getValue()) {
                // Closes the dialog before starting the removal thread, then reloads once
                // EnvManager.remove returns.
                Function0 remove = () -> {
                    asking.setValue(Boolean.FALSE);
                    new Thread(() -> {
                        EnvManager.INSTANCE.remove(ctx);
                        reload.invoke();
                    }).start();
                    return kotlin.Unit.INSTANCE;
                };
                // The confirm button and the remove button both use NodeScreens 17; cancel is
                // DialogButtons 10, and the title is NodeScreens 15 with no body.
                Ui.alertDialog(c, ask, (Runnable) () -> Ui.button(c, remove, true, new app.update.NodeScreens(ctx, 17)),
                        (Runnable) () -> b0.j1_2.e(ask, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 10), c), c, 805306368),
                        new app.update.NodeScreens(ctx, 15), null);
            }
            c.q(false);
        });
    }

    /**
     * The LLM section: the panel (LlmPanelContent 0) hosted by showEnvSection through LlmPanelContent 1. Its status
     * comes from ReleaseLoader 1, again while a pull, a load or one of the panel's actions runs and after each action.
     */
    public static void llmSection(Context ctx, e0.q_2 c, int changed) {
        runtime.MutableState status = Ui.state(c, null);
        runtime.MutableState message = Ui.state(c, "");
        runtime.MutableState loads = Ui.state(c, 0);
        Function0 reload = () -> {
            loads.setValue((Integer) loads.getValue() + 1);
            return kotlin.Unit.INSTANCE;
        };
        // Keyed on the current loads value, so a reload from the panel passes a new key.
        Ui.launchedEffect(c, loads.getValue(), (scope, k) -> BuildersKt.withContext(Dispatchers.getIO(), (Function2) (s, k2) -> {
            JSONObject st;
            // Keeps polling every 0.3 s while the phase is exactly pulling or loading, or while
            // any ModelAction post is still in flight. post calls refresh both as it starts and as
            // it ends, so a loop begins while running is above 0 and one more read follows its
            // end. For example, a phase of idle with running at 0 stops after a single read.
            while ((st = (JSONObject) new ReleaseLoader(ctx, null, 1).invoke(s, k2)) != null && (st.optString("phase").matches("pulling|loading") || ModelAction.running.get() > 0)) {
                status.setValue(st);
                java.util.concurrent.locks.LockSupport.parkNanos(300_000_000L);
            }
            status.setValue(st);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) k));
        // reload and the message state reach the panel only through the inner LlmPanelContent; the
        // outer one gets the current status and the title.
        Ui.card(c, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16), (Runnable) () ->
                Ui.content(c, new LlmPanelContent(true, (JSONObject) status.getValue(), getLlmText(ctx, "llm.title"),
                        new LlmPanelContent(ctx, reload, status, true, message), null, 0)));
    }

    /**
     * Trusted devices: the link mode (ActionFunction default), one row per paired device with its SSH switch
     * (UpdateCallback 4), allow while it is not enabled and remove; the event log (ActionFunction 2) and the wipe of
     * the node's files with its size (NodeScreens 7/8), each in a dialog.
     */
    public static void devicesSection(Context ctx, e0.q_2 c, int changed) {
        runtime.MutableState loads = Ui.state(c, 0);
        runtime.MutableState dialog = Ui.state(c, 0);
        // These values are read only so that bumping loads, or a new SettingsStore.link value,
        // recomposes this section and lists the store again.
        loads.getValue();
        SettingsStore.link.getValue();
        Function0 refresh = () -> {
            loads.setValue((Integer) loads.getValue() + 1);
            return kotlin.Unit.INSTANCE;
        };
        Function0 close = () -> {
            dialog.setValue(0);
            return kotlin.Unit.INSTANCE;
        };
        // NodeRpc keeps one SettingsHolder per file, so this is the same devices.json holder that
        // other NodeRpc.devices callers get.
        app.tasks.SettingsHolder store = NodeRpc.trustStoreFor(ctx);
        showSectionTitle(getTrustedAppText(ctx, "nodej.devices"), m0.j_2.d(0, (Runnable) () -> {
            // The link mode shows the relay status, or "off" while none has been set.
            Ui.content(c, new ActionFunction(SettingsStore.status == null ? "off" : SettingsStore.status, ctx, 3));
            c.V(3);
            // One row per device in the store's list at this composition; each button calls
            // refresh so the list is read again.
            for (Device device : store.list()) {
                Ui.row(c, null, 8, (Runnable) () -> {
                    Ui.text(c, device.name);
                    Ui.switchButton(c, device.ssh, new UpdateCallback(ctx, device, refresh, 4));
                    c.V(4);
                    // Allow (DialogButtons 22) appears only for devices not yet enabled. Remove
                    // (23) is shown for every device and also ends that device's live sessions
                    // through NodeRpc.kickDevice.
                    if (!device.enabled) {
                        b0.j1_2.e(() -> {
                            store.allow(device.dev, true);
                            return refresh.invoke();
                        }, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 22), c), c, 805306368);
                    }
                    c.q(false);
                    b0.j1_2.e(() -> {
                        store.allow(device.dev, false);
                        NodeRpc.kickDevice(device.dev);
                        return refresh.invoke();
                    }, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 23), c), c, 805306368);
                });
            }
            c.q(false);
            Ui.row(c, null, 8, (Runnable) () -> {
                // The events button sets dialog to 1 and the wipe button sets it to 2; 0 shows no
                // dialog.
                b0.j1_2.d(() -> {
                    dialog.setValue(1);
                    return kotlin.Unit.INSTANCE;
                }, null, true, null, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 24), c), c, 805306368, 510);
                b0.j1_2.e(() -> {
                    dialog.setValue(2);
                    return kotlin.Unit.INSTANCE;
                }, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 25), c), c, 805306368);
            });
            // A cancel button (DialogButtons 21) shared by both dialogs; it resets dialog to 0.
            Object cancel = (Runnable) () -> b0.j1_2.e(close, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 21), c), c, 805306368);
            c.V(5);
            if ((Integer) dialog.getValue() == 1) {
                // The event dialog has no confirm button, only cancel; its body is ActionFunction
                // 2 built from the event store's events.
                Ui.alertDialog(c, close, null, cancel, new NodeScreens(ctx, 6), new ActionFunction(NodeRpc.events(ctx).events(), ctx, 2));
            } else if ((Integer) dialog.getValue() == 2) {
                Function0 wipe = () -> {
                    // Deletes everything under files/node, the tree whose size
                    // SettingsStore.nodeSize counts, then runs DispatchRunnable 9 with a JobRunner
                    // and closes the dialog.
                    kotlin.io.FilesKt.deleteRecursively(new File(ctx.getApplicationContext().getFilesDir(), "node"));
                    new DispatchRunnable(9, new JobRunner(ctx)).run();
                    return close.invoke();
                };
                Ui.alertDialog(c, close, (Runnable) () -> b0.j1_2.e(wipe, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 25), c), c,
                        805306368), cancel, new NodeScreens(ctx, 7), new NodeScreens(ctx, 8));
            }
            c.q(false);
        }, c), c, 0);
    }

    /**
     * The environment's part of a section: its state line (label); while an install runs (section, the status JSON)
     * its progress and cancel (DialogButtons 26); content; the install button (NodeScreens 16), enabled when enabled.
     */
    public static void showEnvSection(boolean enabled, JSONObject section, String label, Function2 content, Function0 onInstall,
            e0.q_2 c, int changed) {
        Context ctx = (Context) c.j(Ui.LocalContext);
        Ui.text(c, label);
        c.V(2);
        // Progress and cancel appear only while the status says busy. pct in 0 to 100 maps to 0 to
        // 1, so for example 45 gives 0.45.
        if (section != null && section.optBoolean("busy")) {
            b0.d1_2.a(() -> section.optInt("pct") / 100f, androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0f, null, c, 48);
            Function0 cancel = () -> {
                // Cancel only sets EnvManager's shared flag; nothing here stops the install
                // directly.
                EnvManager.cancelRequested.set(true);
                return kotlin.Unit.INSTANCE;
            };
            b0.j1_2.e(cancel, null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 26), c), c, 805306368);
        }
        c.q(false);
        Ui.content(c, content);
        // The LLM section has no install.
        if (onInstall != null) {
            Ui.button(c, onInstall, enabled, new app.update.NodeScreens(ctx, 16));
        }
    }

    /** A section's card: its title, then its content. */
    public static void showSectionTitle(String title, m0.e_2 content, e0.q_2 c, int changed) {
        Ui.card(c, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16), (Runnable) () -> {
            b0.a2_2.b(title, null, 0L, a.a_2.u(18), null, 0L, 0L, 0, false, 0, 0, null, c, 3072, 131062);
            Ui.content(c, content);
        });
    }

    /** The companion app's web page, where it is got or reinstalled from. */
    public static void openHelpPage(Context ctx) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the view. Any failure, such
            // as no app that can open the link, is swallowed, so the button then does nothing.
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(WidgetStoreUrls.buildUrl("/android"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable ignored) {
        }
    }

    /**
     * The diagnostics part of the main screen: the companion app's status (NodeBridge.status, through ReleaseLoader's
     * login refresh) with the button that status calls for, and the battery-optimisation exemption. It checks on
     * start, on retry and, through ResumeCheckObserver, on each resume.
     */
    public static void diagnosticsSection(Context ctx, e0.q_2 c, int changed) {
        runtime.MutableState status = Ui.state(c, null);
        runtime.MutableState login = Ui.state(c, null);
        // checking starts true, so until the first check finishes the retry button shows as busy
        // and is disabled.
        runtime.MutableState checking = Ui.state(c, Boolean.TRUE);
        runtime.MutableState checks = Ui.state(c, 0);
        // Keyed on checks, which retry bumps. ReleaseLoader is given the login state and returns
        // the status string written here.
        Ui.launchedEffect(c, checks.getValue(), (scope, k) -> BuildersKt.withContext(Dispatchers.getIO(), (Function2) (s, k2) -> {
            status.setValue(new ReleaseLoader(ctx, login, null).invoke(s, k2));
            checking.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) k));
        LifecycleOwner owner = (LifecycleOwner) c.j(Ui.LocalLifecycleOwner);
        // Keyed on owner, so the observer is added to that owner's lifecycle; the returned handle
        // is built with the owner and the observer. The observer updates status only, not checking
        // or login.
        Ui.disposableEffect(c, owner, scope -> {
            ResumeCheckObserver observer = new ResumeCheckObserver(ctx, status);
            owner.getLifecycle().addObserver(observer);
            return new DisposableHandle(4, owner, observer);
        });
        String st = (String) status.getValue();
        LoginState state = (LoginState) login.getValue();
        boolean busy = (Boolean) checking.getValue();
        Ui.card(c, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.c_2.a, 16), (Runnable) () -> {
            // Uses diag.checking until a status arrives, else diag plus the status; for example,
            // "old" gives diag.old.
            Ui.text(c, getUpdateText(ctx, st == null ? "diag.checking" : "diag." + st));
            Ui.row(c, null, 8, (Runnable) () -> {
                // DialogButtons label and UpdateActionHandler action of each status; server and network get retry
                int[] button = st == null ? new int[] {-1, 0} : switch (st) {
                    case "ok" -> state != null && state.handoff ? new int[] {12, 5} : new int[] {11, 4};
                    case "missing" -> new int[] {15, 3};
                    case "signer" -> new int[] {18, 7};
                    case "old" -> new int[] {17, 8};
                    case "perm" -> new int[] {14, 6};
                    case "blocked" -> new int[] {13, 10};
                    case "login" -> new int[] {19, 10};
                    // For example, "ok" whose login reports handoff gives label 12 and action 5.
                    // null and unknown statuses such as server or network give -1, the retry
                    // branch.
                    default -> new int[] {-1, 0};
                };
                c.V(button[0]);
                if (button[0] < 0) {
                    // Retry marks the check busy and bumps checks, so the effect above runs again.
                    Function0 retry = () -> {
                        checking.setValue(Boolean.TRUE);
                        checks.setValue((Integer) checks.getValue() + 1);
                        return kotlin.Unit.INSTANCE;
                    };
                    // Disabled while a check runs, and ButtonLabels is told busy for its label.
                    b0.j1_2.d(retry, null, !busy, null, null, null, null, m0.j_2.d(0, new ButtonLabels(busy, ctx, 1), c), c, 805306368, 506);
                } else if (button[0] == 14) {
                    b0.j1_2.e(new UpdateActionHandler(ctx, 6), null, false, null, null, null, m0.j_2.d(0, new DialogButtons(ctx, 14), c), c, 805306368);
                } else {
                    b0.j1_2.b(new UpdateActionHandler(ctx, button[1]), null, false, null, null, null, null, null,
                            m0.j_2.d(0, new DialogButtons(ctx, button[0]), c), c, 805306368, 510);
                }
                c.q(false);
                // The battery-optimisation button (UpdateActionHandler 14) is drawn for every
                // status, after the status button.
                b0.j1_2.e(new UpdateActionHandler(ctx, 14), null, false, null, null, null, m0.j_2.d(0, (Function3) (scope, comp, ch) -> {
                    Ui.text((e0.q_2) comp, getUpdateText(ctx, "diag.btn.battery"));
                    return kotlin.Unit.INSTANCE;
                }, c), c, 805306368);
            });
        });
    }
}
