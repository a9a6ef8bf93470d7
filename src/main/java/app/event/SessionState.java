package app.event;

import android.content.Context;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.ChunkQueue;
import app.api.Device;
import app.api.JobException;
import app.keys.Dispatcher;
import app.keys.SshLauncher;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * A streaming session: the output it reads from and the queue that output is forwarded into. An
 * SSH session writes its process's output into stderrLog and reads the device's bytes from input.
 */
public final class SessionState {
    /** Live SSH sessions by the relay's session id. */
    public static final Map<String, SessionState> live = new ConcurrentHashMap<>();
    public final InputStream stdoutLog;
    public final ChunkQueue stderrLog;
    public final ChunkQueue input = new ChunkQueue();
    public String dev;
    /** Why the session ended, when its start threw (no_proot, no_linux, no_keys, unsafe ...). */
    public volatile String error;

    public SessionState(InputStream stdoutLog, ChunkQueue stderrLog) {
        this.stdoutLog = stdoutLog;
        this.stderrLog = stderrLog;
    }

    /**
     * Starts dev's SSH session under id on its own thread (403 "forbidden" unless the device is
     * known with SSH on). It runs until stop(id), its process's exit or stderrLog's close; then
     * stderrLog is closed and the entry dropped.
     */
    public static SessionState startSsh(Context ctx, String id, String dev) {
        Device device = NodeRpc.devices(ctx).find(dev);
        if (device == null || !device.ssh) {
            throw new JobException("forbidden", 403);
        }
        SessionState session = new SessionState(null, new ChunkQueue());
        session.dev = dev;
        live.put(id, session);
        new Thread(() -> {
            try {
                SshLauncher.startSession(ctx, dev, session.input, session.stderrLog, () -> live.containsValue(session));
            } catch (Throwable th) {
                session.error = String.valueOf(th.getMessage());
                ResultKt.createFailure(th);
            }
            session.stderrLog.close();
            CollectionsKt.removeAll(live.entrySet(), new Dispatcher(14, session));
        }).start();
        return session;
    }

    /** Ends the session: its input closes and its keep-running check fails. */
    public static void stop(String id) {
        SessionState session = live.remove(id);
        if (session != null) {
            session.input.close();
        }
    }
}
