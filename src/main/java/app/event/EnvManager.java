package app.event;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.JobException;
import app.installer.InstallException;
import app.installer.InstallPlan;
import app.installer.InstallState;
import app.installer.Manifest;
import app.installer.NativePaths;
import app.installer.Pick;
import app.installer.Pkg;
import app.installer.Progress;
import app.keys.AuthorizedKeys;
import app.net.HttpClient;
import app.update.NodeScreens;
import http.ApiRequest;
import service.EnvState;
import kotlin.jvm.functions.Function0;

/**
 * The Linux environment facade over app.installer.EnvManager, plus the API helpers (Kotlin
 * object). Paired names are one member: probe/fetchState, status/getStatusJson, keys/keyStore,
 * proot/findProot, runtime/getProotDir.
 */
public final class EnvManager {
    public static final EnvManager INSTANCE = new EnvManager();
    /** Set by /v1/env/cancel; the running install stops at its next check. */
    public static final AtomicBoolean cancelRequested = new AtomicBoolean();
    private static AuthorizedKeys keys;
    private app.installer.EnvManager installer;
    /** The last probe: the version offered, or why none (a Pick reason or the check's error code). */
    private volatile EnvState last;
    /** The picker's options: each package of the offered (else current) manifest with its plan's sizes. */
    private volatile JSONArray opts = new JSONArray();
    /** Held while a probe runs: probes run one at a time, so the last one started is the one that stands. */
    private final Object probing = new Object();

    /**
     * Checks env-latest for the envChannel preference (force), else gives the last result; null when the
     * server cannot be reached.
     */
    public EnvState probe(Context ctx, boolean force) {
        if (!force && last != null) {
            return last;
        }
        synchronized (probing) {
            return check(ctx);
        }
    }

    private EnvState check(Context ctx) {
        app.installer.EnvManager env = linux(ctx);
        String channel = ctx.getApplicationContext().getSharedPreferences("node", Context.MODE_PRIVATE).getString("envChannel", "stable");
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            Pick pick = (Pick) env.checkLatest(channel, Math.floorMod(String.valueOf(id).hashCode(), 100)).getSecond();
            last = new EnvState(pick.offer, pick.why);
            JSONArray found = new JSONArray();
            try {
                Manifest m = (Manifest) env.fetchManifest(pick.offer != null ? pick.offer : env.readState().current).getFirst();
                for (Object p : (List) m.abis.get(env.pickAbi(m))) {
                    InstallPlan plan = env.planDownloads(m, List.of(((Pkg) p).name));
                    found.put(new JSONObject().put("id", ((Pkg) p).name).put("download", plan.downloadSize).put("install", plan.installTime));
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            opts = found;
        } catch (InstallException e) {
            last = new EnvState(null, e.code);
        } catch (Throwable e) {
            last = null;
        }
        return last;
    }

    public EnvState fetchState(Context ctx, boolean force) {
        return probe(ctx, force);
    }

    /** The last probe (offer, reason, opts), the installer's progress and its saved state. */
    public JSONObject status(Context ctx) throws JSONException {
        app.installer.EnvManager env = linux(ctx);
        EnvState pick = last;
        Progress p = env.progress;
        InstallState s = env.readState();
        return new JSONObject().put("offer", pick == null ? null : pick.host).put("reason", pick == null ? null : pick.reason)
                .put("opts", opts).put("phase", p.phase).put("done", p.done).put("total", p.total).put("pct", p.percent())
                .put("why", p.reason).put("ver", p.detail).put("by", p.note).put("busy", env.busy.get())
                .put("cur", s.current).put("prev", s.previous).put("pkgs", new JSONObject(s.files))
                .put("caps", new JSONArray(s.caps)).put("revoked", s.revoked);
    }

    public JSONObject getStatusJson(Context ctx) throws JSONException {
        return status(ctx);
    }

    /** False when an install is already running. */
    public boolean install(Context ctx, String host, List<String> pkgs, String deviceName) throws InstallException {
        app.installer.EnvManager env = linux(ctx);
        if (env.busy.get()) {
            return false;
        }
        Context app = ctx.getApplicationContext();
        cancelRequested.set(false);
        new Thread(() -> {
            try {
                env.install(host, pkgs, t -> NodeBridge.fetchTicket(app, (String) t), cancelRequested, deviceName, p -> kotlin.Unit.INSTANCE);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }).start();
        return true;
    }

    public boolean rollback(Context ctx) {
        return linux(ctx).rollback();
    }

    public void remove(Context ctx) {
        linux(ctx).reset();
    }

    public Collection<String> installedPackages(Context ctx) {
        return linux(ctx).readState().files.keySet();
    }

    /**
     * The one installer, over files/env, for the server in system property widgetstore.env and the
     * Base64 Ed25519 key in widgetstore.envKey.
     */
    public synchronized app.installer.EnvManager linux(Context ctx) {
        Context app = ctx.getApplicationContext();
        File base = new File(app.getFilesDir(), "env");
        if (installer == null || !installer.baseDir.equals(base)) {
            installer = new app.installer.EnvManager(base, Base64.getDecoder().decode(System.getProperty("widgetstore.envKey", "")), "1.0.2",
                    Arrays.asList(Build.SUPPORTED_ABIS), new HttpClient(), System.getProperty("widgetstore.env", ""), new NodeScreens(app));
        }
        return installer;
    }

    /** proot, loader and loader32 from the directory in system property widgetstore.proot; null without proot. */
    public static NativePaths proot(Context ctx) {
        String dir = System.getProperty("widgetstore.proot");
        File loader32 = new File(dir + "/loader32");
        return dir == null || !new File(dir, "proot").canExecute() ? null
                : new NativePaths(new File(dir, "proot"), new File(dir, "loader"), loader32.isFile() ? loader32 : null);
    }

    public static NativePaths findProot(Context ctx) {
        return proot(ctx);
    }

    /** proot's PROOT_TMP_DIR. */
    public static File runtime(Context ctx) {
        return new File(ctx.getApplicationContext().getCacheDir(), "proot");
    }

    public static File getProotDir(Context ctx) {
        return runtime(ctx);
    }

    /** Refuses the request (403 "forbidden") unless the gate says yes. */
    public static void requireAllowed(Function0 gate) {
        if (!(Boolean) gate.invoke()) {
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
