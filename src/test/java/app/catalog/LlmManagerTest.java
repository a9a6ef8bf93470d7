package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.widget.ProgressBar;
import app.api.JobException;
import app.event.ConnectionState;
import app.event.StatusScreensKt;
import app.node.ApiRouter;
import app.tasks.DefaultLocalProvider;
import http.ApiRequest;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import javax.net.ssl.HttpsURLConnection;
import kotlin.collections.MapsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import server.TunnelProxy;
import server.UpdateServer;
import testutil.Screens;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LlmManagerTest {
    static final String TEXT = "the quick brown fox jumps over the lazy dog ";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application ctx;
    UpdateServer site;
    TunnelProxy proxy;
    final Function0 allowed = new DefaultLocalProvider(19);

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        site = new UpdateServer(tmp.newFolder("site"));
        proxy = new TunnelProxy(site.server.getAddress().getPort());
        HttpsURLConnection.setDefaultSSLSocketFactory(site.trust());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.socket.getLocalPort()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("widgetstore.llm.catalog", "https://127.0.0.1/catalog.json");
        System.setProperty("widgetstore.llm.server", new File("../../stubs/bin/llama-server").getAbsolutePath());
        byte[] model = TEXT.repeat(24_000).getBytes(StandardCharsets.UTF_8);
        Files.write(new File(site.root, "fox.bin").toPath(), model);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(model)) hex.append(String.format("%02x", b));
        JSONArray models = new JSONArray()
                .put(entry("fox", hex.toString(), model.length, "https://127.0.0.1/fox.bin"))
                .put(entry("bad", "0".repeat(64), model.length, "https://127.0.0.1/fox.bin"))
                .put(entry("plain", hex.toString(), model.length, "http://127.0.0.1/fox.bin"))
                .put(entry("nosha", null, model.length, "https://127.0.0.1/fox.bin"));
        Files.write(new File(site.root, "catalog.json").toPath(), new JSONObject().put("default", "fox").put("models", models).toString().getBytes(StandardCharsets.UTF_8));
        LlmManager.INSTANCE.refresh();
    }

    static JSONObject entry(String id, String sha, long size, String url) throws Exception {
        return new JSONObject().put("id", id).put("name", id.toUpperCase()).put("size", size).put("sha256", sha)
                .put("urls", new JSONArray().put(url)).put("ctx", 2048).put("ramMB", 1536).put("license", "MIT");
    }

    @After
    public void tearDown() throws Exception {
        call("POST", "/v1/llm/stop", "");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        System.clearProperty("widgetstore.llm.catalog");
        System.clearProperty("widgetstore.llm.server");
        LlmManager.INSTANCE.refresh();
        proxy.stop();
        site.stop();
    }

    JSONObject call(String method, String path, String body) throws Exception {
        return LlmManager.INSTANCE.handleRequest(ctx, new ApiRequest(method, path, MapsKt.emptyMap(), MapsKt.emptyMap(), body.getBytes(StandardCharsets.UTF_8)), allowed);
    }

    JSONObject status() throws Exception {
        return call("GET", "/v1/llm/status", "");
    }

    JSONObject model(JSONObject status, String id) throws Exception {
        JSONArray models = status.getJSONArray("models");
        for (int i = 0; i < models.length(); i++) {
            if (models.getJSONObject(i).getString("id").equals(id)) return models.getJSONObject(i);
        }
        return null;
    }

    /** Polls the status until its phase is no longer "pulling"; returns the highest pct seen below 100. */
    int awaitPull() throws Exception {
        int seen = 0;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            JSONObject s = status();
            if (!s.getString("phase").equals("pulling")) return seen;
            if (s.getInt("pct") < 100) seen = Math.max(seen, s.getInt("pct"));
        }
        throw new AssertionError("pull did not end");
    }

    File file(String id) {
        return new File(ctx.getFilesDir(), "llm/" + id);
    }

    @Test
    public void statusListsCheckedCatalogModels() throws Exception {
        JSONObject s = status();
        assertTrue(s.getBoolean("runtime"));
        assertEquals("", s.getString("phase"));
        assertEquals(2, s.getJSONArray("models").length());
        JSONObject fox = model(s, "fox");
        assertEquals("FOX", fox.getString("name"));
        assertEquals(1536, fox.getInt("ramMB"));
        assertFalse(fox.getBoolean("have"));
        assertNull(model(s, "plain"));
        assertNull(model(s, "nosha"));
    }

    @Test
    public void pullShowsProgressAndEndsWithModelPresent() throws Exception {
        site.pause = 20;
        assertEquals("pulling", call("POST", "/v1/llm/pull", "{\"id\":\"fox\"}").getString("phase"));
        int seen = awaitPull();
        assertTrue("progress " + seen, seen > 0);
        JSONObject s = status();
        assertEquals("", s.getString("phase"));
        assertTrue(model(s, "fox").getBoolean("have"));
        assertEquals(TEXT.length() * 24_000L, file("fox").length());
    }

    @Test
    public void failedPullsNameTheirCodeAndLeaveNoFile() throws Exception {
        call("POST", "/v1/llm/pull", "{\"id\":\"bad\"}");
        awaitPull();
        JSONObject s = status();
        assertEquals("failed", s.getString("phase"));
        assertEquals("llm_sha256", s.getString("why"));
        assertFalse(model(s, "bad").getBoolean("have"));
        assertFalse(file("bad").exists());
        assertFalse(file("bad.part").exists());
        new File(site.root, "fox.bin").delete();
        call("POST", "/v1/llm/pull", "{\"id\":\"fox\"}");
        awaitPull();
        assertEquals("http_404", status().getString("why"));
        assertFalse(file("fox").exists());
    }

    @Test
    public void cancelDuringPullStopsIt() throws Exception {
        site.pause = 50;
        call("POST", "/v1/llm/pull", "{\"id\":\"fox\"}");
        while (status().getInt("pct") == 0) Thread.sleep(5);
        call("POST", "/v1/llm/cancel", "");
        assertTrue(awaitPull() < 100);
        JSONObject s = status();
        assertEquals("", s.getString("phase"));
        assertFalse(model(s, "fox").getBoolean("have"));
        assertFalse(file("fox.part").exists());
    }

    @Test
    public void loadThenChatCompletionThroughProxyThenStopAndDelete() throws Exception {
        call("POST", "/v1/llm/pull", "{\"id\":\"fox\"}");
        awaitPull();
        JSONObject s = call("POST", "/v1/llm/load", "{\"id\":\"fox\"}");
        assertEquals("ready", s.getString("phase"));
        assertEquals("fox", s.getString("model"));
        JSONObject reply = call("POST", "/v1/chat/completions", "{\"messages\":[{\"role\":\"user\",\"content\":\"what does the fox\"}],\"max_tokens\":4}");
        assertEquals("jumps over the lazy", reply.getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content"));
        assertEquals("fox", call("GET", "/v1/models", "").getJSONArray("data").getJSONObject(0).getString("id"));
        assertTrue(status().getDouble("tps") > 0);

        s = call("POST", "/v1/llm/stop", "");
        assertEquals("", s.getString("phase"));
        assertFalse(s.has("model"));
        assertTrue(model(s, "fox").getBoolean("have"));
        assertCode("llm_not_loaded", () -> call("GET", "/health", ""));
        s = call("POST", "/v1/llm/delete", "{\"id\":\"fox\"}");
        assertFalse(model(s, "fox").getBoolean("have"));
        assertFalse(file("fox").exists());
    }

    @Test
    public void routesOutsideTheListAndTheGate() throws Exception {
        assertNull(call("GET", "/v1/files", ""));
        assertNull(call("POST", "/v1/chat/completions/x", "{}"));
        assertNull(call("POST", "/v1/llm/other", ""));
        assertCode("llm_not_loaded", () -> call("POST", "/v1/completions", "{}"));
        assertCode("llm_unknown_model", () -> call("POST", "/v1/llm/pull", "{\"id\":\"plain\"}"));
        assertCode("llm_not_pulled", () -> call("POST", "/v1/llm/load", "{\"id\":\"fox\"}"));
        // Through the API router: an unpaired device (and jobs off) passes no gate.
        ApiRouter router = new ApiRouter(ctx, new ConnectionState("dev", "Laptop", "K1"), null);
        for (String op : new String[] {"pull", "load", "stop", "delete", "cancel"}) {
            assertCode("forbidden", () -> router.handleRequest(new ApiRequest("POST", "/v1/llm/" + op, MapsKt.emptyMap(), MapsKt.emptyMap(), "{\"id\":\"fox\"}".getBytes())));
        }
        assertEquals("", router.handleRequest(new ApiRequest("GET", "/v1/llm/status", MapsKt.emptyMap(), MapsKt.emptyMap(), new byte[0])).getString("phase"));
    }

    interface Call {
        Object run() throws Exception;
    }

    static void assertCode(String code, Call call) throws Exception {
        try {
            call.run();
            fail("no " + code);
        } catch (JobException e) {
            assertEquals(code, e.code);
        }
    }

    Activity panel() {
        return Screens.host(a -> (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
            StatusScreensKt.llmSection(a, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    static void await(Activity a, String text) throws Exception {
        await(a, text, 1);
    }

    /** Runs the main looper until the panel shows text n times. */
    static void await(Activity a, String text, int n) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; count(a, text) < n; Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + text + " in " + Screens.texts(a));
            Screens.idle();
        }
    }

    static long count(Activity a, String text) {
        return Screens.texts(a).stream().filter(text::equals).count();
    }

    @Test
    public void panelPullsLoadsStopsAndDeletes() throws Exception {
        Activity a = panel();
        await(a, "llm.idle");
        assertTrue(Screens.texts(a).containsAll(java.util.List.of("llm.title", "llm.lead", "FOX", "BAD", "llm.meta")));
        assertEquals(2, count(a, "llm.pull"));
        site.pause = 40;
        Screens.click(a, "llm.pull");
        await(a, "llm.pulling");
        assertEquals(1, Screens.views(a, ProgressBar.class).size());
        assertTrue(Screens.texts(a).contains("env.cancel"));
        await(a, "llm.load");
        assertEquals(1, count(a, "llm.pull"));
        assertTrue(Screens.texts(a).contains("llm.delete"));
        Screens.click(a, "llm.load");
        await(a, "llm.stop");
        assertTrue(Screens.texts(a).contains("llm.ready"));
        Screens.click(a, "llm.stop");
        await(a, "llm.load");
        assertTrue(Screens.texts(a).contains("llm.idle"));
        Screens.click(a, "llm.delete");
        await(a, "llm.pull", 2);
        assertFalse(file("fox").exists());
    }

    @Test
    public void panelShowsLoadingWithLoadOffWhileTheModelServerStarts() throws Exception {
        call("POST", "/v1/llm/pull", "{\"id\":\"fox\"}");
        awaitPull();
        // a model server that never answers /health
        File silent = tmp.newFile("silent-server");
        Files.writeString(silent.toPath(), "#!/bin/sh\nexec sleep 60\n");
        silent.setExecutable(true);
        System.setProperty("widgetstore.llm.server", silent.getAbsolutePath());
        Activity a = panel();
        await(a, "llm.idle");
        Screens.click(a, "llm.load");
        await(a, "llm.loading");
        assertFalse(Screens.find(a, "llm.load").isEnabled());
    }

    @Test
    public void panelShowsActionErrorAndCancelsPull() throws Exception {
        call("POST", "/v1/llm/pull", "{\"id\":\"fox\"}");
        awaitPull();
        Activity a = panel();
        await(a, "llm.load");
        file("fox").delete();
        Screens.click(a, "llm.load");
        await(a, "llm_not_pulled");
        await(a, "llm.pull", 2);

        site.pause = 50;
        Screens.click(a, "llm.pull");
        await(a, "env.cancel");
        Screens.click(a, "env.cancel");
        await(a, "llm.idle");
        assertEquals(2, count(a, "llm.pull"));
        assertFalse(Screens.texts(a).contains("llm_not_pulled"));
        assertFalse(file("fox.part").exists());
    }
}
