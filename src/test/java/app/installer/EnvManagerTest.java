/*
 * Drives EnvManager against a local EnvServer that serves blobs from a temporary site folder and
 * can refuse tickets or answer with set errors. start builds a fresh server and an EnvManager on a
 * temporary env folder for each test, and stop shuts the server down. code runs a step and returns
 * the InstallException code it throws. blob stores content under its SHA-256 name. download wraps
 * downloadChunk with a ScopedTask that adds fetched bytes to counted. Tests cover resumed and
 * refused downloads, planning, pruning, rollback and running scripts through the proot runner.
 */
package app.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.event.ActionHandler;
import app.event.ScopedTask;
import app.net.HttpClient;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.EnvServer;

/** The installer's own rules on data the test builds, against the environment server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnvManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    EnvServer server;
    EnvManager env;
    /**
     * Bytes counted by each download's ScopedTask; the resume test checks that it holds only the
     * newly fetched part.
     */
    final Ref.LongRef counted = new Ref.LongRef();

    /**
     * Lets code take steps that throw checked exceptions.
     */
    interface Step { void run() throws Exception; }

    static String code(Step step) throws Exception {
        try {
            step.run();
        } catch (InstallException e) {
            return e.code;
        }
        // A step that finishes normally fails the test.
        throw new AssertionError("no InstallException");
    }

    @Before
    public void start() throws Exception {
        server = new EnvServer(tmp.newFolder("site"));
        // The device's ABI is the first one the code supports.
        env = new EnvManager(tmp.newFolder("env"), new byte[0], "1.0.2", List.of((String) ManifestUtil.emptyStrings.get(0)),
                new HttpClient(), server.base(), null);
    }

    @After
    public void stop() {
        server.stop();
    }

    Chunk blob(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        // The SHA-256 digest as hex, two lower-case digits per byte, names the blob file on the
        // server and becomes Chunk.hash.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        File f = new File(server.root, "env/blobs/" + hex);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return new Chunk(hex.toString(), data.length);
    }

    void download(Chunk c, ActionHandler tickets, boolean cancel) throws Exception {
        // The plan's download size is just this chunk's size.
        InstallPlan plan = new InstallPlan(new ArrayList(), new ArrayList(), c.size, 0);
        // cancel is already set when downloadChunk starts, so a true value ends the run before any
        // fetch.
        env.downloadChunk(c, tickets, new AtomicBoolean(cancel), new ScopedTask(new Object(), counted, plan, "3", "dev", env, p -> null));
    }

    @Test
    public void chunkDownloadResumesFromItsPartAfterATicketRefresh() throws Exception {
        byte[] data = new byte[200_000];
        new Random(1).nextBytes(data);
        Chunk c = blob(data);
        File part = new File(env.cacheDir, c.hash + ".part");
        part.getParentFile().mkdirs();
        // A part holding the first 70 000 bytes is left in the cache, as if an earlier run had
        // stopped there.
        Files.write(part.toPath(), Arrays.copyOf(data, 70_000));
        // Only t2 is accepted by the server.
        server.ticket = "t2";
        List<Object> asked = new ArrayList<>();
        // Records each ticket handed in: null asks for a fresh ticket and gets t1, and any other
        // value is a refused ticket and gets t2.
        ActionHandler tickets = t -> {
            asked.add(t);
            return t == null ? "t1" : "t2";
        };
        // A cancelled run fetches nothing and keeps the part.
        assertEquals("canceled", code(() -> download(c, tickets, true)));
        assertEquals(70_000, part.length());
        // t1 is refused (401), so the rejected ticket is handed back for a new one; then only the rest is fetched.
        download(c, tickets, false);
        assertEquals(Arrays.asList(null, null, "t1"), asked);
        assertArrayEquals(data, Files.readAllBytes(new File(env.cacheDir, c.hash).toPath()));
        assertFalse(part.exists());
        // 200 000 minus the 70 000 already on disk gives the 130 000 bytes counted.
        assertEquals(130_000, counted.element);
    }

    @Test
    public void refusedTicketsAndServer503sEndWithTheirCodes() throws Exception {
        Chunk c = blob(new byte[]{1, 2, 3});
        server.ticket = "good";
        // A ticket the server never accepts ends with the code ticket.
        assertEquals("ticket", code(() -> download(c, t -> "stale", false)));
        server.refuse = "env_dl_user_cap";
        // A refusal naming env_dl_user_cap passes that code through unchanged.
        assertEquals("env_dl_user_cap", code(() -> download(c, t -> "good", false)));
        // A 503 with any other error is "unavailable", for a blob as for the signed files.
        server.refuse = "maintenance";
        assertEquals("unavailable", code(() -> download(c, t -> "good", false)));
        assertEquals("unavailable", code(() -> env.checkLatest("stable", 0)));
        // None of the failed attempts leaves a finished blob in the cache.
        assertFalse(new File(env.cacheDir, c.hash).exists());
    }

    /**
     * Builds a Pkg whose size field is the sum of its chunks' sizes.
     */
    static Pkg pkg(String name, List<String> need, long inst, Chunk... chunks) {
        long size = 0;
        for (Chunk c : chunks) size += c.size;
        return new Pkg(name, "1", new ArrayList<>(need), inst, size, "", new ArrayList<>(Arrays.asList(chunks)), new ArrayList(),
                new ArrayList<>(List.of("/bin/true")), new ArrayList());
    }

    @Test
    public void planSelectsDependenciesAndSizesOnlyUncachedChunksOnce() throws Exception {
        Chunk a = new Chunk("a".repeat(64), 100), b = new Chunk("b".repeat(64), 50), c = new Chunk("c".repeat(64), 30);
        env.cacheDir.mkdirs();
        // Only chunk a is cached, with its full 100 bytes.
        Files.write(new File(env.cacheDir, a.hash).toPath(), new byte[100]);
        Pkg base = pkg("base", List.of(), 1000, a, b), dev = pkg("dev", List.of("base"), 500, b, c), other = pkg("other", List.of(), 7, c);
        LinkedHashMap abis = new LinkedHashMap();
        abis.put(ManifestUtil.emptyStrings.get(0), List.of(other, dev, base));
        Manifest m = new Manifest("3", "1.0.0", null, "", "", abis);
        // Asking for dev pulls in base and leaves out other; b is shared but sized once, so
        // missing is b and c, the size is 50 + 30 = 80, and install time adds 500 + 1000 = 1500.
        InstallPlan plan = env.planDownloads(m, List.of("dev"));
        assertEquals(List.of(dev, base), plan.present);
        assertEquals(List.of(b, c), plan.missing);
        assertEquals(80, plan.downloadSize);
        assertEquals(1500, plan.installTime);
        // A name not in the manifest for this ABI fails with unknown_pkg.
        assertEquals("unknown_pkg", code(() -> env.planDownloads(m, List.of("nope"))));
    }

    @Test
    public void pruneKeepsPartsOnlyAndRollbackNeedsAPreviousVersion() throws Exception {
        for (String v : new String[]{"1", "2"}) new File(env.baseDir, "v/" + v + "/root").mkdirs();
        env.cacheDir.mkdirs();
        File blob = new File(env.cacheDir, "d".repeat(64)), part = new File(env.cacheDir, "e".repeat(64) + ".part");
        Files.write(blob.toPath(), new byte[1]);
        Files.write(part.toPath(), new byte[1]);
        env.writeState(new InstallState("2", "1", Map.of("base", "1"), List.of(), false, 5));
        // The blank id pattern refuses the stored ids: nothing is current, nothing to roll back to.
        assertNull(env.readState().previous);
        assertFalse(env.rollback());
        // Pruning removes both version trees and the finished blob but keeps the .part file, so a
        // partial download can still resume.
        env.pruneUnused();
        assertFalse(new File(env.baseDir, "v/1").exists());
        assertFalse(new File(env.baseDir, "v/2").exists());
        assertFalse(blob.exists());
        assertTrue(part.exists());
    }

    /**
     * Writes an executable shell script with the given body at path under root.
     */
    static void script(File root, String path, String body) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), "#!/bin/sh\n" + body + "\n");
        f.setExecutable(true);
    }

    @Test
    public void probesAndTheHostKeyRunUnderProot() throws Exception {
        // Points the proot location at the stubs folder for this test.
        System.setProperty("widgetstore.proot", new File("../../stubs/bin").getCanonicalPath());
        File root = tmp.newFolder("root");
        script(root, "bin/ok", "exit 0");
        script(root, "bin/bad", "exit 3");
        // The dropbearkey stub writes key to its fourth argument, which the test then reads back
        // as the host key file.
        script(root, "usr/bin/dropbearkey", "echo key > \"$4\"");
        EnvManager linux = app.event.EnvManager.INSTANCE.linux(RuntimeEnvironment.getApplication());
        // runner answers true for exit status 0 and false for status 3.
        assertEquals(true, linux.runner.invoke(root, List.of("/bin/ok")));
        assertEquals(false, linux.runner.invoke(root, List.of("/bin/bad")));
        linux.setupSshKey(root, pkg("ssh", List.of(), 1));
        assertEquals("key\n", Files.readString(new File(root, "etc/dropbear/dropbear_ed25519_host_key").toPath()));
        System.clearProperty("widgetstore.proot");
    }
}
