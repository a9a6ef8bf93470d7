package app.event;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.JobException;
import app.installer.InstallException;
import app.installer.NativePaths;
import app.keys.AuthorizedKeys;
import callbacks.TaskListener;
import http.ApiRequest;
import service.EnvState;

/**
 * The Linux environment facade over app.installer.EnvManager, plus the API helpers (Kotlin
 * object). Paired names are one member: probe/fetchState, status/getStatusJson, keys/keyStore,
 * proot/findProot, runtime/getProotDir.
 */
public final class EnvManager {
    public static final EnvManager INSTANCE = new EnvManager();
    /** Set by /v1/env/cancel; the running install stops at its next check. */
    public static final AtomicBoolean cancelRequested = new AtomicBoolean();
    private static final String ISSUE = "Linux environment: check, install, cancel, roll back, remove, through the API and the screen";
    private static AuthorizedKeys keys;

    public EnvState probe(Context ctx, boolean force) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public EnvState fetchState(Context ctx, boolean force) {
        return probe(ctx, force);
    }

    public JSONObject status(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public JSONObject getStatusJson(Context ctx) {
        return status(ctx);
    }

    /** False when an install is already running. */
    public boolean install(Context ctx, String host, List<String> pkgs, String deviceName) throws InstallException {
        throw new UnsupportedOperationException(ISSUE);
    }

    public boolean rollback(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public void remove(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public Collection<String> installedPackages(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public app.installer.EnvManager linux(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public static NativePaths proot(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public static NativePaths findProot(Context ctx) {
        return proot(ctx);
    }

    public static File runtime(Context ctx) {
        throw new UnsupportedOperationException(ISSUE);
    }

    public static File getProotDir(Context ctx) {
        return runtime(ctx);
    }

    /** Refuses the request (403 "forbidden") unless the gate says yes. */
    public static void requireAllowed(TaskListener gate) {
        if (!(Boolean) gate.a()) {
            throw new JobException("forbidden", 403);
        }
    }

    /** The body as a JSON object; an empty body is {}. */
    public static JSONObject readBody(ApiRequest request) throws JSONException {
        return new JSONObject(request.body.length == 0 ? "{}" : new String(request.body, StandardCharsets.UTF_8));
    }

    /** The one SSH key store, over files/ssh_keys.json. */
    public static synchronized AuthorizedKeys keys(Context ctx) {
        File file = new File(ctx.getApplicationContext().getFilesDir(), "ssh_keys.json");
        if (keys == null || !keys.storage.file.equals(file)) {
            keys = new AuthorizedKeys(new NodeSettingReader(file), new NodeSettingWriter(file));
        }
        return keys;
    }

    public static AuthorizedKeys keyStore(Context ctx) {
        return keys(ctx);
    }

    /** 512 -> "512 B", 1536 -> "1.5 KB", 3 GiB -> "3.0 GB". */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format("%.1f %s", size, units[unit]);
    }
}
