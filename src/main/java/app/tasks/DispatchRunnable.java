package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.api.ChunkQueue;
import app.api.JobRunner;
import app.catalog.LlmManager;
import app.event.NodeRpc;
import app.event.SessionState;
import app.proxy.ErrorLogger;
import app.update.UpdateManager;
import app.update.UpdatePhase;

import java.nio.MappedByteBuffer;

import kotlin.Unit;
import n1.c0_2;

import net.widgetstore.node.MainActivity;
import net.widgetstore.node.update.UpdateService;

import org.json.JSONObject;

/**
 * One Runnable class carries several unrelated tasks. taskKind picks the branch, and target must
 * be the type that branch casts to, or run throws ClassCastException. Every kind above 12 goes to
 * the font loading branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int taskKind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.taskKind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.taskKind) {
            case 0:
                UpdateInfo.dispatch((UpdateInfo) obj);
                return;
            case 1:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = lifecycleOwner.registry;
                // ON_PAUSE is sent only while resumedCounter is zero. ON_STOP is sent only after a
                // pause was sent and startedCounter is zero, so stop never comes before pause.
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 2:
                b.n_2.c((MainActivity) obj);
                return;
            case 3:
                b.k_2 executor = (b.k_2) obj;
                Runnable runnable = executor.e;
                // The stored runnable runs at most once. The field is cleared only after run
                // returns, so a run that throws leaves it set.
                if (runnable != null) {
                    runnable.run();
                    executor.e = null;
                    return;
                }
                return;
            case 4:
                k2.q_2.c((k2.q_2) obj);
                return;
            case 5:
                UpdateService updateService = (UpdateService) obj;
                int notificationId = UpdateService.notificationId;
                UpdateManager updateManager = UpdateManager.INSTANCE;
                Context applicationContext = updateService.getApplicationContext();
                updateManager.runDownload(applicationContext);
                // The phase is read only after runDownload returns, so the flag below reflects the
                // download's outcome.
                UpdatePhase updatePhase = UpdateManager.loadState(updateService).phase;
                // Flag 2 (detach) keeps the notification when the phase is FAILED, or READY with
                // no install pending. Every other case passes 1 and removes it. For example, READY
                // with installPending gives 1.
                updateService.stopForeground(((updatePhase != UpdatePhase.READY || UpdateManager.installPending) && updatePhase != UpdatePhase.FAILED) ? 1 : 2);
                updateService.stopSelf();
                return;
            case 6:
                n1.v_2 hoverView = (n1.v_2) obj;
                // The flag is cleared before the check, so it stays false even when the check
                // throws.
                hoverView.B0 = false;
                MotionEvent motionEvent = hoverView.t0;
                // 10 is ACTION_HOVER_EXIT; any other stored action throws before dispatch.
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                hoverView.D(motionEvent);
                return;
            case 7:
                c0_2 semanticsDelegate = (c0_2) obj;
                // Layout is measured before semantics are checked. L is reset only when both steps
                // finish without throwing.
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsDelegate.d.r(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsDelegate.f();
                } finally {
                    Trace.endSection();
                }
                semanticsDelegate.L = false;
                return;
            case 8:
                s0.c_2 captureManager = (s0.c_2) obj;
                // Nothing is sent while h() is false.
                if (captureManager.h()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        n1.v_2 captureView = captureManager.d;
                        captureView.r(true);
                        j.k_2 previousIds = captureManager.o;
                        int[] elements = previousIds.b;
                        long[] metadata = previousIds.a;
                        int lastIndex = metadata.length - 2;
                        // walks the packed id set and reports ids that are no longer present
                        if (lastIndex >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long word = metadata[groupIndex];
                                // Each metadata long holds 8 one-byte slot states, and a byte
                                // below 128 marks a full slot. This test skips a group whose 8
                                // bytes all have bit 7 set and bit 6 clear, as 0x80 does.
                                if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int shift = 8;
                                    // Every group scans 8 slots except the last, which scans 7.
                                    // With lastIndex 2, groups 0 and 1 give 8 and group 2 gives 7.
                                    int slotCount = 8 - ((~(groupIndex - lastIndex)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 255) < 128) {
                                            // Slot s of group g maps to element g*8+s; for
                                            // example, group 1 slot 3 reads elements[11].
                                            int id = elements[(groupIndex << 3) + slot];
                                            // An id missing from the current set is queued as
                                            // VIEW_DISAPPEAR before the appear events are sent
                                            // below.
                                            if (!captureManager.g().a(id)) {
                                                captureManager.g.add(new s0.d_2(id, captureManager.n, s0.e_2.VIEW_DISAPPEAR, null));
                                                captureManager.k.offer(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= shift;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            captureManager.j(captureView.getSemanticsOwner().a(), captureManager.p);
                        } finally {
                            Trace.endSection();
                        }
                        captureManager.f(captureManager.g());
                        captureManager.n();
                        // q is cleared only after both passes and the send complete without
                        // throwing.
                        captureManager.q = false;
                    } finally {
                        Trace.endSection();
                    }
                    return;
                } else {
                    return;
                }
            case 9:
                JobRunner jobRunner = (JobRunner) obj;
                try {
                    // Errors are logged and swallowed, so run never throws from this branch.
                    jobRunner.recomputeUsage();
                    return;
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                    return;
                }
            case 10:
                JSONObject json = (JSONObject) obj;
                try {
                    n3.g_2 replyProxy = NodeRpc.store;
                    // With no store set the message is dropped silently. An unsupported WebView
                    // throws, and that is only logged.
                    if (replyProxy != null) {
                        String message = json.toString();
                        if (!n3.l_2.c.b()) {
                            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                        }
                        replyProxy.a.postMessage(message);
                    }
                    return;
                } catch (Throwable th2) {
                    ErrorLogger.log(th2);
                    return;
                }
            case 11:
                SessionState sessionState = (SessionState) obj;
                ChunkQueue chunkQueue = sessionState.stderrLog;
                try {
                    LlmManager llmManager = LlmManager.INSTANCE;
                    LlmManager.forwardOutput(sessionState.stdoutLog, chunkQueue);
                } catch (Throwable th3) {
                    ErrorLogger.log(th3);
                }
                // Closed whether forwarding returns or throws.
                chunkQueue.close();
                return;
            case 12:
                String text = (String) obj;
                try {
                    n3.g_2 replyProxy = NodeRpc.store;
                    if (replyProxy != null) {
                        if (!n3.l_2.c.b()) {
                            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                        }
                        replyProxy.a.postMessage(text);
                    }
                    return;
                } catch (Throwable th4) {
                    ErrorLogger.log(th4);
                    return;
                }
            default:
                // builds the emoji typeface and metadata, then reports the result to the waiting callback
                y2.q_2 loader = (y2.q_2) obj;
                // With no callback registered, the loader returns before doing any work.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    s2.d_2 fontInfo = loader.c();
                    int resultCode = fontInfo.f;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result other than 0 falls through to the catch below, which reports it
                    // to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    f1.c_2 metadataRepo;
                    try {
                        int traceState = r2.a_2.a;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        s2.d_2[] fontInfos = new s2.d_2[]{fontInfo};
                        e4.a_2 typefaceImpl = p2.c_2.a_3;
                        a.a_2.g("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = p2.c_2.a_3.B(context, fontInfos);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = a.a_2.F(loader.a, fontInfo.a);
                        // A null buffer or typeface is treated as a failure and reported the same
                        // way.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new f1.c_2(typeface, t2.b_2.j(buffer));
                        } catch (Throwable th5) {
                            int traceStateOnError = r2.a_2.a;
                            Trace.endSection();
                            throw th5;
                        }
                        Trace.endSection();
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read under loader.d, so one cleared meanwhile is not called.
                    // b() runs on both the success and the failure path.
                    synchronized (loader.d) {
                        t3.f callback = loader.h;
                        if (callback != null) {
                            callback.k(metadataRepo);
                        }
                    }
                    loader.b();
                    return;
                } catch (Throwable th6) {
                    synchronized (loader.d) {
                        t3.f failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.j(th6);
                        }
                    }
                    loader.b();
                    return;
                }
        }
    }
}
