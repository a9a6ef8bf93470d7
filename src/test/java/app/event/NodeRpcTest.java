/*
 * Tests the node's device trust store, its event log and the two UI sections that show them. store
 * writes raw JSON into the store from NodeRpc.trustStoreFor. The tests read it back through
 * NodeRpc.devices, ApiRouter.isEnvReady and the store's reader to see what each action changed.
 * The screen tests host a section in an activity through Screens and drive it by its visible text
 * keys. They check that clicks reach the store, the event log and the node files on disk.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import android.widget.Button;
import android.widget.CompoundButton;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ChunkQueue;
import app.api.Device;
import app.node.ApiRouter;
import app.tasks.SettingsHolder;
import app.update.UpdateCallback;
import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class NodeRpcTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * One device d1 with key K1, jobs off and ssh on; the tests rely on these values.
     */
    static final String DEVICES = "{\"d1\":{\"pub\":\"K1\",\"name\":\"Laptop\",\"os\":\"linux\",\"job\":false,\"ssh\":true,\"added\":5}}";

    /**
     * Overwrites the whole trust store with the given JSON, so each test starts from its own
     * device list.
     */
    SettingsHolder store(String json) {
        SettingsHolder store = NodeRpc.trustStoreFor(ctx);
        store.writer.write(json);
        return store;
    }

    /**
     * Builds an ApiRouter for a connection from device dev presenting key, and asks whether the
     * environment is ready; this is how the tests see whether requests would be let through.
     */
    boolean ready(String dev, String key) {
        return new ApiRouter(ctx, new ConnectionState(dev, "n", key), null).isEnvReady();
    }

    @Test
    public void listedDeviceSshSwitchWritesEntryKicksSessionsAndRefreshes() throws Exception {
        SettingsHolder store = store(DEVICES);
        List<Device> devices = NodeRpc.devices(ctx).list();
        assertEquals(1, devices.size());
        Device d1 = devices.get(0);
        assertEquals("Laptop", d1.name);
        assertTrue(d1.ssh);

        // A live session under s1 lets the test see whether turning ssh off ends sessions.
        SessionState session = new SessionState(null, new ChunkQueue());
        SessionState.live.put("s1", session);
        AtomicInteger refreshed = new AtomicInteger();
        kotlin.jvm.functions.Function0<Object> refresh = () -> refreshed.incrementAndGet();
        // invoke(false) turns ssh off for d1: the stored entry is rewritten, the session's input
        // is closed, the live map is emptied, and refresh runs once.
        new UpdateCallback(ctx, d1, refresh, 4).invoke(false);
        assertFalse(new JSONObject(store.reader.read()).getJSONObject("d1").getBoolean("ssh"));
        assertFalse(NodeRpc.devices(ctx).find("d1").ssh);
        assertTrue(session.input.closed);
        assertTrue(SessionState.live.isEmpty());
        assertEquals(1, refreshed.get());

        // an unknown device: nothing is written
        String before = store.reader.read();
        // d9 is not in the store, so the stored text stays the same, but refresh still runs and
        // the count reaches 2.
        new UpdateCallback(ctx, new Device("d9", "", "", "", true, true, 0, 0), refresh, 4).invoke(true);
        assertEquals(before, store.reader.read());
        assertNull(NodeRpc.devices(ctx).find("d9"));
        assertEquals(2, refreshed.get());
    }

    @Test
    public void allowLetsRequestsThroughAndRemoveRefusesThem() throws Exception {
        SettingsHolder store = store(DEVICES);
        // Jobs are switched on in the node prefs because readiness below also depends on that
        // flag.
        ctx.getSharedPreferences("node", 0).edit().putBoolean("jobs", true).commit();
        // A listed device is not let through until it is allowed.
        assertFalse(ready("d1", "K1"));
        store.allow("d1", true);
        assertTrue(ready("d1", "K1"));
        // For the allowed device, a wrong key is refused, and so is an unknown device with the
        // right key.
        assertFalse(ready("d1", "other key"));
        assertFalse(ready("d2", "K1"));
        // With the jobs flag off, even the allowed device with its key is refused.
        ctx.getSharedPreferences("node", 0).edit().putBoolean("jobs", false).commit();
        assertFalse(ready("d1", "K1"));
        ctx.getSharedPreferences("node", 0).edit().putBoolean("jobs", true).commit();
        // allow with false removes the entry outright, so the device list becomes empty.
        store.allow("d1", false);
        assertFalse(ready("d1", "K1"));
        assertTrue(NodeRpc.devices(ctx).list().isEmpty());
    }

    @Test
    public void eventLogKeepsDetailsAndTheLast200() throws Exception {
        SettingsHolder log = NodeRpc.events(ctx);
        log.log("ssh_key_add", Map.of("dev", "d1", "fp", "SHA256:x"));
        JSONObject event = log.events().get(0);
        assertEquals("ssh_key_add", event.getString("ev"));
        assertEquals("SHA256:x", event.getString("fp"));
        assertTrue(event.getLong("at") > 0);
        // 210 more events after the first make 211; only the last 200 remain, oldest first, so
        // index 199 holds e209.
        for (int i = 0; i < 210; i++) log.log("e" + i, Map.of());
        List<JSONObject> events = log.events();
        assertEquals(200, events.size());
        assertEquals("e209", events.get(199).getString("ev"));
    }

    /**
     * Hosts either the devices section or the node section in a new activity, so tests can read
     * and click its views.
     */
    static androidx.activity.ComponentActivity host(boolean devices) {
        return Screens.host(act -> (Function2<Object, Object, Object>) (c, ch) -> {
            if (devices) StatusScreensKt.devicesSection(act, (e0.q_2) c, 0);
            else StatusScreensKt.nodeSection(act, (e0.q_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void devicesSectionListsAllowsSwitchesAndRemoves() throws Exception {
        SettingsHolder store = store(DEVICES);
        // Sets the shown link status, which appears second in the texts as link.mode.online.
        SettingsStore.status = "online";
        androidx.activity.ComponentActivity a = host(true);
        List<String> texts = Screens.texts(a);
        assertEquals(List.of("nodej.devices", "link.mode.online", "Laptop", "nodej.allow", "nodej.remove"), texts.subList(0, 5));
        // Allowing d1 enables it and hides the allow button.
        Screens.click(a, "nodej.allow");
        assertTrue(NodeRpc.devices(ctx).find("d1").enabled);
        assertFalse(Screens.texts(a).contains("nodej.allow"));
        // The first switch is d1's ssh toggle; clicking it and idling writes ssh off and redraws
        // the switch unchecked.
        CompoundButton ssh = Screens.views(a, CompoundButton.class).get(0);
        assertTrue(ssh.isChecked());
        ssh.performClick();
        Screens.idle();
        assertFalse(NodeRpc.devices(ctx).find("d1").ssh);
        assertFalse(Screens.views(a, CompoundButton.class).get(0).isChecked());
        // Remove leaves an empty JSON object in the store and drops the row.
        Screens.click(a, "nodej.remove");
        assertEquals("{}", store.reader.read());
        assertFalse(Screens.texts(a).contains("Laptop"));
    }

    @Test
    public void devicesSectionShowsTheLogAndWipesTheNodeFiles() throws Exception {
        androidx.activity.ComponentActivity a = host(true);
        // With no events, the log dialog shows its empty text; env.cancel closes it.
        Screens.click(a, "nodej.log");
        assertTrue(Screens.texts(a).contains("nodej.logEmpty"));
        Screens.click(a, "env.cancel");
        NodeRpc.events(ctx).log("ssh_key_add", Map.of("dev", "d1"));
        Screens.click(a, "nodej.log");
        List<String> texts = Screens.texts(a);
        assertFalse(texts.contains("nodej.logEmpty"));
        // The next-to-last text is the newest event line, which ends with two spaces and the event
        // name.
        assertTrue(texts.get(texts.size() - 2).endsWith("  ssh_key_add"));
        Screens.click(a, "env.cancel");

        File file = new File(ctx.getFilesDir(), "node/home/f");
        file.getParentFile().mkdirs();
        // A 1000-byte file under node/home is counted in nodeSize, and the wipe must bring that
        // count to 0.
        Files.write(file.toPath(), new byte[1000]);
        assertEquals(1000, SettingsStore.INSTANCE.load(ctx).nodeSize);
        Screens.click(a, "nodej.wipe");
        assertTrue(Screens.texts(a).containsAll(List.of("nodej.wipeSub", "env.cancel")));
        List<Button> buttons = Screens.views(a, Button.class);
        // In this layout the last Button on screen confirms the wipe.
        buttons.get(buttons.size() - 1).performClick();
        Screens.idle();
        assertFalse(file.exists());
        assertEquals(0, SettingsStore.INSTANCE.load(ctx).nodeSize);
        assertFalse(Screens.texts(a).contains("nodej.wipeSub"));
    }
}
