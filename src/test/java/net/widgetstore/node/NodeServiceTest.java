package net.widgetstore.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.h0_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import app.event.EnvManager;
import app.event.NodeRpc;
import app.installer.InstallState;
import app.keys.AuthorizedKeys;
import app.node2.NodeSeedManager;
import app.event.SettingsStore;
import app.event.StatusScreensKt;
import relay.NodeRelay;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class NodeServiceTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication shadow = shadowOf(app);

    @Before
    public void keystore() {
        keystore.AndroidKeyStore.install();
    }

    @Test
    public void switchesStartAndStopTheServiceAsTheDecisionSays() {
        assertFalse(h0_2.o(app).run);
        h0_2.z(app, true);
        Intent started = shadow.getNextStartedService();
        assertEquals(NodeService.class.getName(), started.getComponent().getClassName());
        assertTrue(h0_2.o(app).run);
        assertFalse(h0_2.o(app).jobs);
        h0_2.A(app, true);
        assertNotNull(shadow.getNextStartedService());
        assertTrue(h0_2.o(app).jobs);
        // a required update keeps the node off
        app.getSharedPreferences("node", 0).edit().putInt("upd.min", 99999).commit();
        assertFalse(h0_2.o(app).run);
        app.getSharedPreferences("node", 0).edit().remove("upd.min").commit();
        h0_2.z(app, false);
        assertEquals(NodeService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
        assertFalse(app.getSharedPreferences("node", 0).getBoolean("on", true));
    }

    static JSONObject request(NodeRelay relay, int id, String dev, String key, String method, String path, Object body) throws Exception {
        relay.send(new JSONObject().put("id", id).put("dev", dev).put("name", "Laptop").put("key", key)
                .put("method", method).put("path", path).putOpt("body", body));
        JSONObject reply = relay.receive();
        assertEquals(id, reply.getInt("id"));
        return reply;
    }

    @Test
    public void relayCarriesRequestsToApiRouterAndRepliesBack() throws Exception {
        NodeRpc.trustStoreFor(app).writer.write("{\"d1\":{\"pub\":\"K1\",\"name\":\"Laptop\"}}");
        app.getSharedPreferences("node", 0).edit().putBoolean("on", true).putBoolean("jobs", true).commit();
        try (NodeRelay relay = new NodeRelay()) {
            System.setProperty("widgetstore.relay", relay.address());
            ServiceController<NodeService> service = Robolectric.buildService(NodeService.class).create().startCommand(0, 1);
            relay.accept();
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

            JSONObject env = request(relay, 1, "d1", "K1", "GET", "/v1/env", null);
            assertEquals(200, env.getInt("status"));
            JSONObject keys = request(relay, 2, "d1", "K1", "GET", "/v1/ssh/keys", null);
            assertEquals("root", keys.getJSONObject("body").getString("user"));
            assertEquals(new JSONArray().toString(), keys.getJSONObject("body").getJSONArray("keys").toString());
            JSONObject bad = request(relay, 3, "d1", "K1", "POST", "/v1/ssh/keys", new JSONObject().put("pub", "not a key"));
            assertEquals(400, bad.getInt("status"));
            assertEquals("bad_key", bad.getString("error"));
            assertEquals(404, request(relay, 4, "d1", "K1", "GET", "/v1/nothing", null).getInt("status"));
            // an unknown device, or a known one with another key, is refused on a mutating route
            JSONObject unknown = request(relay, 5, "d9", "K1", "POST", "/v1/ssh/keys", new JSONObject().put("pub", "x"));
            assertEquals(403, unknown.getInt("status"));
            assertEquals("forbidden", unknown.getString("error"));
            assertEquals(403, request(relay, 6, "d1", "K2", "POST", "/v1/env/remove", null).getInt("status"));
            assertEquals("online", SettingsStore.status);
            service.destroy();
        } finally {
            System.clearProperty("widgetstore.relay");
        }
    }

    static String read(NodeRelay relay, int atLeast) throws Exception {
        StringBuilder got = new StringBuilder();
        while (got.length() < atLeast) {
            JSONObject data = relay.receive();
            assertEquals("s2", data.getString("id"));
            got.append(new String(Base64.getDecoder().decode(data.getString("data")), StandardCharsets.ISO_8859_1));
        }
        return got.toString();
    }

    /** Asks for d1's session under id; its start is answered 200 and closed at once: the close's error. */
    static String refused(NodeRelay relay, String id) throws Exception {
        relay.send(new JSONObject().put("id", id).put("dev", "d1").put("key", "K1"));
        JSONObject first = relay.receive(), second = relay.receive();
        JSONObject close = first.has("close") ? first : second;
        assertEquals(200, (first.has("close") ? second : first).getInt("status"));
        assertEquals(id, close.getString("id"));
        return close.getString("error");
    }

    @Test
    public void relayCarriesSshSessionBytesBothWays() throws Exception {
        app.getSharedPreferences("node", 0).edit().putBoolean("on", true).putBoolean("jobs", true).commit();
        NodeRpc.trustStoreFor(app).writer.write("{\"d1\":{\"pub\":\"K1\"}}");
        System.setProperty("widgetstore.proot", new File("../../stubs/bin").getCanonicalPath());
        try (NodeRelay relay = new NodeRelay()) {
            System.setProperty("widgetstore.relay", relay.address());
            ServiceController<NodeService> service = Robolectric.buildService(NodeService.class).create().startCommand(0, 1);
            relay.accept();
            relay.send(new JSONObject().put("id", "s1").put("dev", "d9").put("key", "K1"));
            assertEquals(403, relay.receive().getInt("status"));
            // a start refused before anything runs says why
            assertEquals("no_linux", refused(relay, "s3"));
            app.installer.EnvManager linux = EnvManager.INSTANCE.linux(app);
            File root = linux.rootDir("");
            new File(root, "usr/sbin").mkdirs();
            new File(root, "etc/dropbear").mkdirs();
            Files.copy(new File("../../stubs/bin/dropbear").toPath(), new File(root, "usr/sbin/dropbear").toPath());
            new File(root, "usr/sbin/dropbear").setExecutable(true);
            Files.writeString(new File(root, "etc/dropbear/dropbear_ed25519_host_key").toPath(), "k");
            linux.writeState(new InstallState("", null, Map.of("ssh", "1"), List.of(), false, 0));
            assertEquals("no_keys", refused(relay, "s4"));
            ByteBuffer blob = ByteBuffer.allocate(51).putInt(11).put("ssh-ed25519".getBytes()).putInt(32);
            AuthorizedKeys.addKey(EnvManager.keys(app), "d1", "ssh-ed25519 " + Base64.getEncoder().encodeToString(blob.array()), "k");
            relay.send(new JSONObject().put("id", "s2").put("dev", "d1").put("key", "K1"));
            assertEquals(200, relay.receive().getInt("status"));
            assertEquals("SSH-2.0-dropbear\r\n", read(relay, 18));
            relay.send(new JSONObject().put("id", "s2").put("data", Base64.getEncoder().encodeToString("SSH-2.0-test\r\n".getBytes())));
            assertEquals(20, read(relay, 6).charAt(5));
            relay.send(new JSONObject().put("id", "s2").put("close", true));
            JSONObject last;
            do {
                last = relay.receive();
            } while (!last.has("close"));
            assertEquals("s2", last.getString("id"));
            service.destroy();
        } finally {
            System.clearProperty("widgetstore.relay");
        }
    }

    @Test
    public void linkLabelFollowsTheRelayWhichKnowsTheNode() throws Exception {
        app.getSharedPreferences("node", 0).edit().putBoolean("on", true).commit();
        ComponentActivity a = Screens.host(act -> (Function2<Object, Object, Object>) (c, ch) -> {
            StatusScreensKt.devicesSection(act, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        String id = new NodeSeedManager(app).deriveNodeId();
        try {
            for (int connection = 0; connection < 2; connection++) {
                ServiceController<NodeService> service;
                try (NodeRelay relay = new NodeRelay()) {
                    System.setProperty("widgetstore.relay", relay.address());
                    service = Robolectric.buildService(NodeService.class).create().startCommand(0, 1);
                    relay.accept();
                    assertEquals(id, relay.identity.getString("node"));
                    Screens.await(a, "link.mode.online");
                }
                Screens.await(a, "link.mode.offline");
                service.destroy();
            }
        } finally {
            System.clearProperty("widgetstore.relay");
        }
    }

    @Test
    public void nodeAndJobsSwitchesAskThenApply() {
        ComponentActivity a = Screens.host(act -> (Function2<Object, Object, Object>) (c, ch) -> {
            StatusScreensKt.nodeSection(act, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
        CompoundButton on = Screens.views(a, CompoundButton.class).get(0);
        on.performClick();
        Screens.idle();
        assertTrue(Screens.texts(a).containsAll(List.of("node.confirmTitle", "node.confirmBody", "ok", "env.cancel")));
        Screens.click(a, "env.cancel");
        assertNull(shadow.getNextStartedService());
        assertFalse(Screens.views(a, CompoundButton.class).get(0).isChecked());
        on.performClick();
        Screens.idle();
        Screens.click(a, "ok");
        assertEquals(NodeService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        assertTrue(Screens.views(a, CompoundButton.class).get(0).isChecked());
        Screens.views(a, CompoundButton.class).get(1).performClick();
        Screens.idle();
        assertTrue(Screens.texts(a).containsAll(List.of("nodej.confirmTitle", "nodej.confirmBody2")));
        Screens.click(a, "ok");
        assertTrue(app.getSharedPreferences("node", 0).getBoolean("jobs", false));
        Screens.views(a, CompoundButton.class).get(0).performClick();
        Screens.idle();
        assertNotNull(shadow.getNextStoppedService());
        assertFalse(app.getSharedPreferences("node", 0).getBoolean("on", true));
    }
}
