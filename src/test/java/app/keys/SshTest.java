/*
 * Exercises SSH key management and SSH sessions under Robolectric. Keys go in and out through
 * ApiRouter's /v1/ssh/keys routes, and sessions run through SshLauncher and SessionState. setUp
 * turns the node's jobs switch on and writes a trust store with two devices, d1 and d2, both with
 * public key "K" and d2 marked ssh false. Tests that open sessions first call root() to lay out an
 * installed environment with a dropbear binary and host key, then add a key for the device. Each
 * session test checks at the end that the per-session directory under the cache's ssh folder has
 * been removed.
 */
package app.keys;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ChunkQueue;
import app.api.JobException;
import app.event.ConnectionState;
import app.event.EnvManager;
import app.event.NodeRpc;
import app.event.SessionState;
import app.installer.InstallState;
import app.node.ApiRouter;
import http.ApiRequest;

@RunWith(RobolectricTestRunner.class)
public class SshTest {
    Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("node", 0).edit().putBoolean("jobs", true).commit();
        // Both devices present "K", the key every ConnectionState made in call() carries, so
        // requests as d1 or d2 match their trust entries.
        NodeRpc.trustStoreFor(ctx).writer.write("{\"d1\":{\"pub\":\"K\"},\"d2\":{\"pub\":\"K\",\"ssh\":false}}");
        // Points the widgetstore.proot property at the stubs/bin directory, made absolute with
        // getCanonicalPath so it no longer depends on the working directory.
        System.setProperty("widgetstore.proot", new File("../../stubs/bin").getCanonicalPath());
    }

    /**
     * Builds an ed25519 public key blob in SSH wire format: a 4-byte length 11, the 11 bytes of
     * the type name, a 4-byte length 32 and 32 key bytes, 4+11+4+32 = 51 in all. Only the last
     * byte, index 50, is set to n, so b64(1) and b64(2) are distinct keys with distinct
     * fingerprints.
     */
    static String b64(int n) {
        ByteBuffer blob = ByteBuffer.allocate(51).putInt(11).put("ssh-ed25519".getBytes()).putInt(32);
        return Base64.getEncoder().encodeToString(blob.put(50, (byte) n).array());
    }

    static String key(int n) {
        return "ssh-ed25519 " + b64(n) + " user" + n + "@host";
    }

    /**
     * Builds a fresh ApiRouter for each request, connected as device dev. A refusal surfaces as a
     * JobException thrown from handleRequest.
     */
    JSONObject call(String dev, String method, String path, String body) {
        return new ApiRouter(ctx, new ConnectionState(dev, "Laptop", "K"), null)
                .handleRequest(new ApiRequest(method, path, Map.of(), Map.of(), body.getBytes()));
    }

    JSONObject add(String dev, String pub, String name) throws Exception {
        return call(dev, "POST", "/v1/ssh/keys", new JSONObject().put("pub", pub).put("name", name).toString());
    }

    /**
     * Turns a JobException into "code status", for example "bad_key 400". It returns null when the
     * call succeeds, and any other exception propagates.
     */
    String error(Callable<?> call) throws Exception {
        try {
            call.call();
            return null;
        } catch (JobException e) {
            return e.code + " " + e.status;
        }
    }

    /**
     * Reads the node's event log as an array; a log never written reads as null and is treated as
     * empty.
     */
    JSONArray events() throws Exception {
        String raw = NodeRpc.events(ctx).reader.read();
        return new JSONArray(raw == null ? "[]" : raw);
    }

    /**
     * An installed root holding the dropbear stand-in and its host key, ssh installed. The id
     * pattern is a blank hidden string, so "" is the only version id the state keeps.
     */
    void root() throws Exception {
        app.installer.EnvManager linux = EnvManager.INSTANCE.linux(ctx);
        File root = linux.rootDir("");
        new File(root, "usr/sbin").mkdirs();
        new File(root, "etc/dropbear").mkdirs();
        File dropbear = new File(root, "usr/sbin/dropbear");
        Files.copy(new File("../../stubs/bin/dropbear").toPath(), dropbear.toPath());
        dropbear.setExecutable(true);
        Files.writeString(new File(root, "etc/dropbear/dropbear_ed25519_host_key").toPath(), "k");
        linux.writeState(new InstallState("", null, Map.of("ssh", "1"), List.of(), false, 0));
    }

    /**
     * Runs the blocking SshLauncher.startSession on its own thread so the test can feed input and
     * read output meanwhile. A checked failure is rethrown unchecked and ends only that thread.
     */
    Thread session(String dev, ChunkQueue in, ChunkQueue out, app.update.ActionTask2 keep) {
        Thread t = new Thread(() -> {
            try {
                SshLauncher.startSession(ctx, dev, in, out, keep);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        return t;
    }

    /**
     * Polls at most 100 times, with poll(100) each, until at least atLeast characters have
     * arrived. ISO-8859-1 maps each byte to exactly one char, so lengths and charAt positions
     * count raw bytes.
     */
    static String read(ChunkQueue q, int atLeast) {
        StringBuilder got = new StringBuilder();
        for (int i = 0; got.length() < atLeast && i < 100; i++) {
            got.append(new String(q.poll(100), StandardCharsets.ISO_8859_1));
        }
        return got.toString();
    }

    /**
     * Lists the per-session directories under cacheDir/ssh; a missing folder counts as none.
     */
    File[] sessionDirs() {
        File[] dirs = new File(ctx.getCacheDir(), "ssh").listFiles();
        return dirs == null ? new File[0] : dirs;
    }

    @Test
    public void listsOnlyTheDevicesKeys() throws Exception {
        // d2's key is stored apart from d1's, so d1's list holds only "one".
        add("d1", key(1), "one");
        add("d2", key(2), "two");
        JSONObject list = call("d1", "GET", "/v1/ssh/keys", "");
        assertEquals("root", list.getString("user"));
        assertEquals(1, list.getJSONArray("keys").length());
        assertEquals("one", list.getJSONArray("keys").getJSONObject(0).getString("name"));
        // The list entries leave out the key body itself.
        assertFalse(list.getJSONArray("keys").getJSONObject(0).has("b64"));
        // ready stays false until root() has installed an environment with ssh.
        assertFalse(list.getBoolean("ready"));
        root();
        assertTrue(call("d1", "GET", "/v1/ssh/keys", "").getBoolean("ready"));
    }

    @Test
    public void addsKeys() throws Exception {
        // With an empty name, the key's comment becomes the name.
        JSONObject added = add("d1", key(1), "");
        assertEquals("user1@host", added.getJSONObject("key").getString("name"));
        String fp = added.getJSONObject("key").getString("fp");
        assertTrue(fp.startsWith("SHA256:"));
        JSONObject logged = events().getJSONObject(0);
        assertEquals("ssh_key_add", logged.getString("ev"));
        assertEquals("d1", logged.getString("dev"));
        assertEquals(fp, logged.getString("fp"));
        // The same key again replaces the entry; control characters leave the label.
        JSONArray keys = add("d1", key(1), "new\tname").getJSONArray("keys");
        assertEquals(1, keys.length());
        assertEquals("newname", keys.getJSONObject(0).getString("name"));
        // A blob too short to hold a key and an ssh-dss type are both refused as bad_key.
        assertEquals("bad_key 400", error(() -> add("d1", "ssh-ed25519 AAAA", "x")));
        assertEquals("bad_key 400", error(() -> add("d1", "ssh-dss " + b64(3), "x")));
        // Keys 2 to 8 bring d1 to eight, the cap. A ninth distinct key is refused, but re-adding
        // key 8 replaces it and leaves the count at 8.
        for (int n = 2; n <= 8; n++) {
            add("d1", key(n), "");
        }
        assertEquals("too_many_keys 400", error(() -> add("d1", key(9), "")));
        assertEquals(8, add("d1", key(8), "again").getJSONArray("keys").length());
        // There are ten ssh_key_add events: key 1 twice, keys 2 to 8 (seven), and key 8 again. The
        // three refused adds logged nothing.
        assertEquals(10, events().length());
        // A store that does not parse fails the add and is left as it was.
        File store = EnvManager.keys(ctx).settings.file;
        Files.writeString(store.toPath(), "{\"d2\":[");
        assertThrows(org.json.JSONException.class, () -> add("d1", key(9), ""));
        assertEquals("{\"d2\":[", Files.readString(store.toPath()));
    }

    @Test
    public void removesByFingerprint() throws Exception {
        String fp1 = add("d1", key(1), "").getJSONObject("key").getString("fp");
        String fp2 = add("d1", key(2), "").getJSONObject("key").getString("fp");
        // An unknown fingerprint answers ok false, leaves the list unchanged and logs no event.
        JSONObject none = call("d1", "POST", "/v1/ssh/keys/remove", "{\"fp\":\"SHA256:x\"}");
        assertFalse(none.getBoolean("ok"));
        assertEquals(2, none.getJSONArray("keys").length());
        assertEquals(2, events().length());
        JSONObject one = call("d1", "POST", "/v1/ssh/keys/remove", new JSONObject().put("fp", fp1).toString());
        assertTrue(one.getBoolean("ok"));
        assertEquals(fp2, one.getJSONArray("keys").getJSONObject(0).getString("fp"));
        assertEquals("ssh_key_remove", events().getJSONObject(2).getString("ev"));
        // Removing d1's last key drops the d1 entry from the store entirely instead of leaving it
        // empty.
        call("d1", "POST", "/v1/ssh/keys/remove", new JSONObject().put("fp", fp2).toString());
        assertFalse(EnvManager.keys(ctx).loadRoot().has("d1"));
    }

    @Test
    public void sessionCarriesBytesUntilKeepRunningFails() throws Exception {
        root();
        add("d1", key(1), "");
        add("d2", key(2), "");
        ChunkQueue in = new ChunkQueue(), out = new ChunkQueue();
        AtomicBoolean keep = new AtomicBoolean(true);
        // The session polls keep::get and runs until it answers false.
        Thread t = session("d1", in, out, keep::get);
        // The first 18 bytes are dropbear's version line, "SSH-2.0-dropbear\r\n": 16 characters
        // plus CR LF.
        assertEquals("SSH-2.0-dropbear\r\n", read(out, 18));
        File[] dirs = sessionDirs();
        assertEquals(1, dirs.length);
        // The session's authorized_keys holds only d1's key, with its comment replaced by
        // youos-dev=d1; d2's key never reaches this session.
        assertEquals("ssh-ed25519 " + b64(1) + " youos-dev=d1\n", Files.readString(new File(dirs[0], "authorized_keys").toPath()));
        in.offer("SSH-2.0-test\r\n".getBytes());
        // After the client's version line, dropbear sends a binary packet: 4 bytes of length, 1
        // byte of padding length, then the message code at index 5, where 20 is SSH_MSG_KEXINIT.
        assertEquals(20, read(out, 6).charAt(5));
        // Once keep answers false, the session must end within 10 s and remove its directory.
        keep.set(false);
        t.join(10000);
        assertFalse(t.isAlive());
        assertEquals(0, sessionDirs().length);
    }

    @Test
    public void sessionEndsWhenOutputCloses() throws Exception {
        root();
        ChunkQueue in = new ChunkQueue(), out = new ChunkQueue();
        try {
            // With no key for d1, startSession fails synchronously with no_keys.
            SshLauncher.startSession(ctx, "d1", in, out, () -> true);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("no_keys", e.getMessage());
        }
        add("d1", key(1), "");
        Thread t = session("d1", in, out, () -> true);
        read(out, 18);
        // Closing the output queue alone ends the session, although keep still answers true.
        out.close();
        t.join(10000);
        assertFalse(t.isAlive());
        assertEquals(0, sessionDirs().length);
    }

    @Test
    public void relayStartsAndStopsSessions() throws Exception {
        root();
        add("d1", key(1), "");
        // d2, whose trust entry has ssh false, gets forbidden 403 and no session starts.
        assertEquals("forbidden 403", error(() -> SessionState.startSsh(ctx, "s2", "d2")));
        SessionState session = SessionState.startSsh(ctx, "s1", "d1");
        assertEquals("SSH-2.0-dropbear\r\n", read(session.stderrLog, 18));
        // Kicking another device leaves s1 live.
        NodeRpc.kickDevice("d2");
        assertTrue(SessionState.live.containsKey("s1"));
        NodeRpc.kickDevice("d1");
        // Drains stderrLog until poll returns null, at most 100 tries, which happens once the kick
        // has closed it.
        for (int i = 0; i < 100 && session.stderrLog.poll(100) != null; i++) {
        }
        assertTrue(session.stderrLog.closed);
        assertFalse(SessionState.live.containsKey("s1"));
        assertEquals(0, sessionDirs().length);
    }
}
