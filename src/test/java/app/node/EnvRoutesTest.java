/*
 * Drives the /v1/env routes through ApiRouter as device d1. It runs against a local EnvServer
 * whose base URL goes into widgetstore.env and whose env-latest.json carries a signature the check
 * refuses. Status reads, checks, install, cancel, rollback and remove are seen through the JSON
 * the router returns or the JobException it throws; two tests also call the EnvManager facade
 * directly. Probes fetch over HTTP, so stopping the server or swapping widgetstore.env changes
 * what the next check reports. The trust store knows only d1, and the jobs switch is on unless a
 * test turns it off.
 */
package app.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.api.JobException;
import com.sun.net.httpserver.HttpServer;
import app.event.ConnectionState;
import app.event.EnvManager;
import app.event.NodeRpc;
import http.ApiRequest;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.EnvServer;

/** The /v1/env routes through ApiRouter, the facade and one installer, against the environment server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnvRoutesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Context ctx = RuntimeEnvironment.getApplication();
    final EnvManager env = EnvManager.INSTANCE;
    EnvServer server;

    @Before
    public void start() throws Exception {
        // A fresh server over an empty temp folder for each test, so no file from another test is
        // served.
        server = new EnvServer(tmp.newFolder());
        System.setProperty("widgetstore.env", server.base());
        // env-latest as the server publishes it: a payload and its signature (not one the verify key accepts).
        String payload = "{\"channels\":{\"stable\":{\"ver\":\"3\",\"minShell\":\"1.0.0\",\"rollout\":100}}}";
        String signed = new JSONObject().put("payload", payload).put("sig", "A".repeat(86) + "==").toString();
        Files.write(new File(server.root, "env-latest.json").toPath(), signed.getBytes(StandardCharsets.UTF_8));
        // The jobs switch and the known device d1 are what the mutating routes check; the last
        // test turns each off.
        ctx.getSharedPreferences("node", 0).edit().putBoolean("jobs", true).commit();
        NodeRpc.trustStoreFor(ctx).writer.write("{\"d1\":{\"pub\":\"K1\",\"name\":\"Laptop\",\"job\":true}}");
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so the property does not carry over into other test classes.
        System.clearProperty("widgetstore.env");
    }

    JSONObject call(String device, String method, String path, Map query, String body) {
        return new ApiRouter(ctx, new ConnectionState(device, "Laptop", "K1"), null)
                .handleRequest(new ApiRequest(method, path, query, Map.of(), body.getBytes(StandardCharsets.UTF_8)));
    }

    JSONObject post(String path, String body) {
        return call("d1", "POST", path, Map.of(), body);
    }

    /**
     * Returns "status code", for example "403 forbidden", for a refused POST; a POST that is not
     * refused fails the test.
     */
    String refused(String device, String path, String body) {
        try {
            call(device, "POST", path, Map.of(), body);
        } catch (JobException e) {
            return e.status + " " + e.code;
        }
        throw new AssertionError("not refused");
    }

    @Test
    public void envAndCheckReturnTheStatusOfTheirProbe() throws Exception {
        // The blank literals of the signature check refuse the published file: the probe's reason is its code "".
        JSONObject status = call("d1", "GET", "/v1/env", Map.of("check", "1"), "");
        // With check=1 the GET probes. The refused file leaves no offer and no options, and the
        // phase stays idle.
        assertEquals("", status.getString("reason"));
        assertFalse(status.has("offer"));
        assertEquals("idle", status.getString("phase"));
        assertEquals(0, status.getJSONArray("opts").length());
        server.stop();
        // With the server stopped, the check's reply has no reason key at all, and a plain GET
        // still reports idle.
        assertFalse(post("/v1/env/check", "").has("reason"));
        assertEquals("idle", call("d1", "GET", "/v1/env", Map.of(), "").getString("phase"));
    }

    @Test
    public void aCheckStandsOverAnEarlierProbeThatEndsLater() throws Exception {
        // env-latest answers 404 slowly to the first request, then 503 at once: the server has changed its answer.
        AtomicInteger asked = new AtomicInteger();
        // A local server whose first answer is parked for one second before a 404, and whose later
        // answers are an immediate 503.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", ex -> {
            boolean first = asked.getAndIncrement() == 0;
            if (first) LockSupport.parkNanos(1_000_000_000L);
            ex.sendResponseHeaders(first ? 404 : 503, -1);
            ex.close();
        });
        slow.start();
        System.setProperty("widgetstore.env", "http://127.0.0.1:" + slow.getAddress().getPort() + "/");
        try {
            // A plain GET starts a probe in the background; the loop waits until that probe's
            // request has reached the server.
            call("d1", "GET", "/v1/env", Map.of(), "");
            while (asked.get() == 0) Thread.sleep(10);
            // The check made meanwhile gets the 503 at once, reported as unavailable.
            assertEquals("unavailable", post("/v1/env/check", "").getString("reason"));
            // After 1.5 s the first probe's slow 404 has also arrived. The reason must still be
            // the newer unavailable, not the older probe's result.
            Thread.sleep(1500);
            assertEquals("unavailable", call("d1", "GET", "/v1/env", Map.of(), "").getString("reason"));
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void installRefusesBadListsAndAnswersWhatTheProbeGives() throws Exception {
        // An empty list, a list holding "Dev", and seventeen names (sixteen "a" and one "b") are
        // all refused as bad_pkgs.
        assertEquals("400 bad_pkgs", refused("d1", "/v1/env/install", "{\"pkgs\":[]}"));
        assertEquals("400 bad_pkgs", refused("d1", "/v1/env/install", "{\"pkgs\":[\"base\",\"Dev\"]}"));
        assertEquals("400 bad_pkgs", refused("d1", "/v1/env/install", "{\"pkgs\":[" + "\"a\",".repeat(16) + "\"b\"]}"));
        post("/v1/env/check", "");
        // After a check whose reason is "", even an empty body is refused with 409. The code is
        // "env_" followed by that reason, so "" gives "env_".
        assertEquals("409 env_", refused("d1", "/v1/env/install", ""));
        server.stop();
        post("/v1/env/check", "");
        // With the server gone the reason is unavailable, so even a valid list gets 503
        // env_unavailable.
        assertEquals("503 env_unavailable", refused("d1", "/v1/env/install", "{\"pkgs\":[\"ssh\"]}"));
    }

    @Test
    public void facadeInstallStartsTheInstallerOnceAtATime() throws Exception {
        // The facade's installer for this context; its busy flag decides whether the facade starts
        // an install.
        app.installer.EnvManager installer = env.linux(ctx);
        // While busy is set, the facade declines and returns false.
        installer.busy.set(true);
        assertFalse(env.install(ctx, "3", List.of("base"), "Laptop"));
        installer.busy.set(false);
        // A starting install clears a pending cancel request.
        EnvManager.cancelRequested.set(true);
        assertTrue(env.install(ctx, "3", List.of("base"), "Laptop"));
        assertFalse(EnvManager.cancelRequested.get());
        JSONObject status = env.status(ctx);
        // Polls up to 100 times at 50 ms, 5 s in all, for the background install to reach failed.
        for (int i = 0; i < 100 && !status.getString("phase").equals("failed"); i++) {
            Thread.sleep(50);
            status = env.status(ctx);
        }
        // The blank id pattern refuses version "3" before anything is fetched.
        assertEquals("failed", status.getString("phase"));
        assertEquals("bad_manifest", status.getString("why"));
        assertEquals("3", status.getString("ver"));
        assertEquals("Laptop", status.getString("by"));
        assertFalse(status.getBoolean("busy"));
    }

    @Test
    public void cancelRollbackAndRemoveActOnTheInstaller() throws Exception {
        // The cancel route raises the shared cancelRequested flag.
        post("/v1/env/cancel", "");
        assertTrue(EnvManager.cancelRequested.get());
        // Lays out a version directory, a cached download with a 64-character name, and a
        // state.json naming cur 2 and prev 1.
        File base = env.linux(ctx).baseDir;
        new File(base, "v/1/root").mkdirs();
        new File(base, "cache").mkdirs();
        Files.write(new File(base, "cache/" + "a".repeat(64)).toPath(), new byte[3]);
        Files.write(new File(base, "state.json").toPath(), "{\"cur\":\"2\",\"prev\":\"1\",\"pkgs\":{\"base\":\"1\"}}".getBytes());
        // Rollback is refused with no_prev even though state.json names a prev.
        assertEquals("409 no_prev", refused("d1", "/v1/env/rollback", ""));
        // Remove deletes the version tree, the cache and state.json, and the returned status is
        // idle with no packages.
        JSONObject status = post("/v1/env/remove", "");
        assertFalse(new File(base, "v").exists());
        assertFalse(new File(base, "cache").exists());
        assertFalse(new File(base, "state.json").exists());
        assertEquals("idle", status.getString("phase"));
        assertEquals(0, status.getJSONObject("pkgs").length());
        assertTrue(env.installedPackages(ctx).isEmpty());
    }

    @Test
    public void mutatingRoutesNeedTheJobsSwitchAndAKnownDevice() throws Exception {
        // d9 is not in the trust store, so it is refused whatever the route.
        assertEquals("403 forbidden", refused("d9", "/v1/env/remove", ""));
        assertEquals("403 forbidden", refused("d9", "/v1/env/install", ""));
        // With the jobs switch off, even the known d1 is refused.
        ctx.getSharedPreferences("node", 0).edit().putBoolean("jobs", false).commit();
        assertEquals("403 forbidden", refused("d1", "/v1/env/cancel", ""));
        // Reading the status stays open.
        assertEquals("idle", call("d9", "GET", "/v1/env", Map.of(), "").getString("phase"));
    }
}
