package app.proxy;

import app.update.Downloaded;
import app.update.FailState;
import app.update.InstallAction;
import app.update.ProgressState;
import app.update.Release;
import app.update.StartAction;
import app.update.UpdatePhase;
import app.update.UpdateState;
import app.update.VerifiedState;
import app.util.JsonUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sealed base of the self-update actions with the reducer, download and checks.
 */
public abstract class UpdateAction {

    public static UpdateState reduce(UpdateState s, UpdateAction a) {
        if (a instanceof StartAction) {
            StartAction start = (StartAction) a;
            // The same release already downloaded and verified stays READY.
            if (start.release.equals(s.release) && (s.phase == UpdatePhase.READY || s.phase == UpdatePhase.INSTALLING)) {
                return new UpdateState(UpdatePhase.READY, s.release, 1f, "", start.silent);
            }
            return new UpdateState(UpdatePhase.DOWNLOADING, start.release, 0f, "", start.silent);
        }
        if (a instanceof ProgressState) return new UpdateState(s.phase, s.release, ((ProgressState) a).progress, s.error, s.silent);
        if (a instanceof Downloaded) return new UpdateState(UpdatePhase.VERIFYING, s.release, 1f, "", s.silent);
        if (a instanceof VerifiedState) {
            VerifiedState v = (VerifiedState) a;
            return new UpdateState(v.ok ? UpdatePhase.READY : UpdatePhase.FAILED, s.release, s.progress, v.ok ? "" : v.reason, s.silent);
        }
        if (a instanceof InstallAction) return new UpdateState(UpdatePhase.INSTALLING, s.release, s.progress, "", s.silent);
        if (a instanceof FailState) return new UpdateState(UpdatePhase.FAILED, s.release, s.progress, ((FailState) a).reason, s.silent);
        return new UpdateState();
    }

    /** Resumable GET into file; progress gets 0..1 as a Float, cancelled stops the copy; a body shorter or longer than size is refused. */
    public static void download(String url, long size, File file, Function1 progress, Function0 cancelled) throws IOException {
        long have = file.isFile() ? file.length() : 0L;
        if (size > 0 && have > size) {
            file.delete();
            have = 0L;
        }
        if (size > 0 && have == size) {
            progress.invoke(1f);
            return;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(10_000);
            c.setReadTimeout(10_000);
            c.setUseCaches(false);
            c.setRequestProperty("User-Agent", "YouOSNode/1.0.2 (Android)");
            c.setRequestProperty("Cache-Control", "no-cache");
            if (have > 0) c.setRequestProperty("Range", "bytes=" + have + "-");
            int code = c.getResponseCode();
            if (code == 200) have = 0L;
            else if (code != 206) throw new IOException("http_" + code);
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
                byte[] buf = new byte[64 * 1024];
                int lastPct = -1;
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (Boolean.TRUE.equals(cancelled.invoke())) throw new CancellationException("cancelled");
                    if (size > 0 && have + n > size) throw new IOException("network");
                    out.write(buf, 0, n);
                    have += n;
                    int pct = size > 0 ? (int) (have * 100 / size) : 0;
                    if (pct != lastPct) {
                        lastPct = pct;
                        progress.invoke(pct / 100f);
                    }
                }
            }
            if (size > 0 && have < size) throw new IOException("network");
        } finally {
            c.disconnect();
        }
    }

    public static boolean verifyChecksum(File file, String sha256) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) != -1; ) md.update(buf, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(sha256);
        } catch (Exception e) {
            return false;
        }
    }

    /** latest.json has Release.toJson's keys; "notes" may be an object keyed by language tag. */
    public static Release parseUpdateInfo(String lang, JSONObject latest) throws JSONException {
        JSONObject notes = latest.optJSONObject("notes");
        if (notes != null) latest.put("notes", notes.optString(lang, notes.optString("en")));
        Release r = JsonUtils.toUpdateInfo(latest);
        return r.isValid() ? r : null;
    }

    public static Object process(Object a, Object b, Object continuation) {
        return null;
    }
}
