package app.catalog;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ChunkQueue;
import app.api.JobException;
import app.event.EnvManager;
import app.proxy.ErrorLogger;
import app.update.UpdateManager;
import http.ApiRequest;
import kotlin.jvm.functions.Function0;

/**
 * LLM models: the /v1/llm routes, the local model server proxy and the panel's status (Kotlin object).
 * The catalog JSON is read from the address in system property widgetstore.llm.catalog; the model
 * server (llama-server) is the executable in system property widgetstore.llm.server.
 */
public final class LlmManager {
    public static final LlmManager INSTANCE = new LlmManager();
    /**
     * Filled lazily by catalog() under the class lock; null means it is read again on next use.
     */
    private static Catalog catalog;
    /**
     * phase holds "", "loading", "ready" or "failed". "pulling" is never stored; refresh reports
     * it while the pulling flag is set.
     */
    private static volatile String phase = "", model, why;
    private static volatile int pct, port;
    private static volatile Double tps;
    private static volatile boolean pulling, cancel;
    private static volatile Process server;

    /** Null for any path that is neither a /v1/llm route nor one Patterns.pathPattern lets through. */
    public JSONObject handleRequest(Context ctx, ApiRequest request, Function0 gate) throws Exception {
        File dir = new File(ctx.getFilesDir(), "llm");
        // Routes on method and path joined by a space, e.g. "POST /v1/llm/pull". Every route
        // except status checks the gate first, and all of them answer with the fresh status.
        switch (request.method + " " + request.path) {
            case "GET /v1/llm/status":
                break;
            case "POST /v1/llm/pull": {
                EnvManager.requireAllowed(gate);
                Model m = find(request);
                // An unknown id gets 404 before the busy check; a second pull while one runs gets
                // 409.
                if (pulling) throw new JobException("llm_busy", 409);
                pulling = true;
                cancel = false;
                pct = 0;
                // Clears an earlier failure so the panel shows the new attempt; why keeps its old
                // text.
                if (phase.equals("failed")) phase = "";
                // The download runs on its own thread. The flag is already set, so this request's
                // status reports "pulling".
                new Thread(() -> pull(dir, m)).start();
                break;
            }
            case "POST /v1/llm/load": {
                EnvManager.requireAllowed(gate);
                Model m = find(request);
                if (phase.equals("loading")) throw new JobException("llm_busy", 409);
                if (!runtime()) throw new JobException("llm_unsupported", 409);
                // Only the finished file counts, not a leftover .part download.
                if (!new File(dir, m.modelId).isFile()) throw new JobException("llm_not_pulled", 409);
                // load blocks this request thread until the server is healthy, dies or 300 s pass.
                load(new File(dir, m.modelId), m);
                break;
            }
            case "POST /v1/llm/stop":
                EnvManager.requireAllowed(gate);
                stop();
                break;
            case "POST /v1/llm/delete": {
                EnvManager.requireAllowed(gate);
                Model m = find(request);
                // Stops the server only when it runs this model, then removes the file.
                if (m.modelId.equals(model)) stop();
                new File(dir, m.modelId).delete();
                break;
            }
            case "POST /v1/llm/cancel":
                EnvManager.requireAllowed(gate);
                // Only sets the flag. pull sees it between reads and between urls, deletes the
                // partial file and leaves phase and why unchanged.
                cancel = true;
                break;
            default:
                // Other paths go to the model server when Patterns.pathPattern accepts them; null
                // tells the caller this manager does not handle the path.
                return Patterns.pathPattern.matches(request.path) ? forward(request) : null;
        }
        return refresh(ctx);
    }

    /** The status JSON the LLM panel draws. */
    public JSONObject refresh(Context ctx) throws Exception {
        File dir = new File(ctx.getFilesDir(), "llm");
        JSONArray models = new JSONArray();
        for (Object o : catalog().models) {
            Model m = (Model) o;
            // have is true only for a finished download at files/llm/<id>.
            models.put(new JSONObject().put("id", m.modelId).put("name", m.displayName).put("size", m.sizeBytes)
                    .put("ramMB", m.ramMb).put("license", m.license).put("have", new File(dir, m.modelId).isFile()));
        }
        return new JSONObject().put("runtime", runtime()).put("phase", pulling ? "pulling" : phase).put("pct", pct)
                .put("model", model).put("tps", tps).put("why", why).put("models", models);
    }

    /** Drops the catalog read before, so the next status reads it again. */
    public void refresh() {
        catalog = null;
    }

    /** Runs the request on a new thread with the given gate; errors are only logged. */
    public void sendRequest(Context ctx, ApiRequest request, Function0 gate) {
        // The status result is discarded, and failures, including JobException refusals, only
        // reach ErrorLogger.
        new Thread(() -> {
            try {
                handleRequest(ctx, request, gate);
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }).start();
    }

    /** Copies the stream into the queue chunk by chunk until either ends. */
    public static void forwardOutput(InputStream in, ChunkQueue out) throws IOException {
        // try (in) closes the stream however copying stops.
        try (in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                // The copy is needed because the next read reuses buffer. Zero-length reads are
                // skipped, and a closed queue (offer false) ends the copy early.
                if (n > 0 && !out.offer(Arrays.copyOf(buffer, n))) {
                    return;
                }
            }
        }
    }

    private static boolean runtime() {
        String path = System.getProperty("widgetstore.llm.server");
        return path != null && new File(path).canExecute();
    }

    /** The catalog; models whose id, sha256 or urls fail Patterns are left out, and so are such urls. */
    private static synchronized Catalog catalog() throws Exception {
        if (catalog == null) {
            JSONObject json = UpdateManager.INSTANCE.fetchJson(System.getProperty("widgetstore.llm.catalog"));
            JSONArray list = json.getJSONArray("models");
            ArrayList<Model> models = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                JSONArray urls = m.getJSONArray("urls");
                ArrayList<String> https = new ArrayList<>();
                for (int j = 0; j < urls.length(); j++) {
                    // A url is kept only if Patterns.urlPattern accepts it.
                    if (Patterns.urlPattern.matches(urls.getString(j))) https.add(urls.getString(j));
                }
                // A model needs a valid id, a valid sha256 and at least one kept url. Missing ctx
                // and ramMB read as 0, and a missing license as "".
                if (Patterns.modelIdPattern.matches(m.optString("id")) && Patterns.sha256Pattern.matches(m.optString("sha256")) && !https.isEmpty()) {
                    models.add(new Model(m.getString("id"), m.getString("name"), m.getLong("size"), m.getString("sha256"), https,
                            m.optInt("ctx"), m.optInt("ramMB"), m.optString("license")));
                }
            }
            catalog = new Catalog(json.optString("default", null), models);
        }
        return catalog;
    }

    private static Model find(ApiRequest request) throws Exception {
        // An empty body reads as {}, so id is "", no model matches, and the request gets 404.
        String id = EnvManager.readBody(request).optString("id");
        for (Object m : catalog().models) {
            if (((Model) m).modelId.equals(id)) return (Model) m;
        }
        throw new JobException("llm_unknown_model", 404);
    }

    /** Downloads from the model's urls in turn into dir/<id>.part, checks the sha256, then renames it to dir/<id>. */
    private static void pull(File dir, Model m) {
        dir.mkdirs();
        File part = new File(dir, m.modelId + ".part");
        String error = "llm_no_url";
        // Urls are tried in order; the first one that downloads fully, matches the hash and
        // renames ends the pull.
        for (Object url : (List) m.urls) {
            if (cancel) break;
            try {
                MessageDigest sha = MessageDigest.getInstance("SHA-256");
                HttpURLConnection c = (HttpURLConnection) new URL((String) url).openConnection();
                c.setConnectTimeout(10_000);
                c.setReadTimeout(30_000);
                try {
                    // A non-200 status becomes an IOException; its message, e.g. "http_404",
                    // becomes why if every url fails.
                    if (c.getResponseCode() != 200) throw new IOException("http_" + c.getResponseCode());
                    // FileOutputStream truncates, so each url starts the .part file afresh.
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[65536];
                        long done = 0;
                        // The loop ends on end of stream, on a zero-length read or on cancel.
                        for (int n; !cancel && (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            sha.update(buffer, 0, n);
                            done += n;
                            // Percent of the catalog size, capped at 100 when more bytes arrive
                            // than declared: size 2000 with 500 done gives 25, and 2500 done gives
                            // 100.
                            pct = (int) (done * 100 / Math.max(m.sizeBytes, done));
                        }
                    }
                } finally {
                    c.disconnect();
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : sha.digest()) hex.append(String.format("%02x", b));
                // The hex digest must equal the catalog's sha256 string exactly; a cancel here
                // also skips the rename.
                if (!cancel && hex.toString().equals(m.sha256) && part.renameTo(new File(dir, m.modelId))) {
                    pulling = false;
                    return;
                }
                error = "llm_sha256";
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
        }
        // Reached after a cancel or when every url failed; the partial file is removed either way.
        part.delete();
        if (!cancel) {
            phase = "failed";
            why = error;
        }
        pulling = false;
    }

    /** Starts the model server on a free port and waits until its /health answers. */
    private static void load(File file, Model m) throws Exception {
        // Ends any running server first, which also resets model and phase before they are set
        // again.
        stop();
        phase = "loading";
        model = m.modelId;
        // Binding port 0 gets a free port from the system; the socket closes at once so the server
        // can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The server's output is merged and discarded; -c passes the model's context length.
        Process p = server = new ProcessBuilder(System.getProperty("widgetstore.llm.server"), "-m", file.getPath(), "--host", "127.0.0.1",
                "--port", String.valueOf(port), "-c", String.valueOf(m.contextLength)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls /health every 200 ms for up to 300 s while the process lives; a connection error
        // just means the server is not up yet.
        for (long end = System.currentTimeMillis() + 300_000; p.isAlive() && System.currentTimeMillis() < end; Thread.sleep(200)) {
            try {
                if (((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/health").openConnection()).getResponseCode() == 200) {
                    phase = "ready";
                    return;
                }
            } catch (IOException notYet) {
            }
        }
        // Marks this load failed only if no stop or newer load has replaced server in the
        // meantime.
        if (server == p) {
            stop();
            phase = "failed";
            why = "llm_load";
        }
    }

    private static void stop() {
        if (server != null) server.destroy();
        server = null;
        model = null;
        tps = null;
        phase = "";
    }

    /** Passes the request to the loaded model server and answers with its JSON reply. */
    private static JSONObject forward(ApiRequest request) throws Exception {
        if (!phase.equals("ready")) throw new JobException("llm_not_loaded", 409);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + request.path).openConnection();
        c.setRequestMethod(request.method);
        // A body is sent as JSON only when the request has one.
        if (request.body.length > 0) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.body);
            }
        }
        long start = System.nanoTime();
        // A status of 400 or more reads the error stream, so the server's error JSON comes back as
        // the reply.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONObject usage = reply.optJSONObject("usage");
            // Completion tokens per second over the whole round trip: 50 tokens in 2e9 ns gives
            // 25.0.
            if (usage != null) tps = usage.optInt("completion_tokens") * 1e9 / (System.nanoTime() - start);
            return reply;
        }
    }
}
