/*
 * Runs one SSH server session over two byte queues and blocks the calling thread until it ends. It
 * checks for proot and a Linux root, joins the uid's stored keys into authorized_keys text, and
 * writes that text into a fresh owner-only directory in the cache. It then starts dropbear under
 * proot with that directory bound inside the root. Three daemon threads connect the process: one
 * feeds inQ into stdin, one moves stdout into outQ, and one discards stderr. The caller keeps
 * polling until dropbear exits or the session is no longer wanted, and the key directory is
 * deleted on every path out.
 */
package app.keys;

import android.content.Context;

import app.api.ChunkQueue;
import app.event.EnvManager;
import app.installer.NativePaths;
import app.installer.ProotLaunch;
import app.update.ActionTask2;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public abstract class SshLauncher {

    /**
     * Shared generator for the random session directory names.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Throws IllegalStateException "no_proot", "no_linux" or "no_keys" before any file is written.
     */
    public static void startSession(Context ctx, String uid, ChunkQueue inQ, ChunkQueue outQ, ActionTask2 keepRunning)
            throws IOException, InterruptedException {
        EnvManager env = EnvManager.INSTANCE;
        NativePaths proot = EnvManager.proot(ctx);
        if (proot == null) {
            throw new IllegalStateException("no_proot");
        }
        File rootfs = env.linux(ctx).currentRoot();
        if (rootfs == null) {
            throw new IllegalStateException("no_linux");
        }
        // The keys are joined with an empty separator, so any line breaks between them must come
        // from the Dispatcher transform.
        String authorizedKeys = CollectionsKt.joinToString(EnvManager.keyStore(ctx).listKeys(uid), "", "", "", -1, "...", new Dispatcher(0, uid));
        if (authorizedKeys.length() == 0) {
            throw new IllegalStateException("no_keys");
        }
        File cacheDir = ctx.getCacheDir();
        // Random per-session directory name, hex encoded.
        byte[] token = new byte[9];
        SshLauncher.random.nextBytes(token);
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (byte b : token) {
            if (++count > 1) {
                builder.append("");
            }
            builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        builder.append("");
        File sessionDir = new File(cacheDir, "ssh/" + builder.toString());
        sessionDir.mkdirs();
        // Each pair first clears the permission for everyone and then grants it to the owner only.
        // Reversing the order would remove the owner's access as well.
        sessionDir.setReadable(false, false);
        sessionDir.setReadable(true, true);
        sessionDir.setWritable(false, false);
        sessionDir.setWritable(true, true);
        sessionDir.setExecutable(false, false);
        sessionDir.setExecutable(true, true);
        File keysFile = new File(sessionDir, "authorized_keys");
        FilesKt.writeText(keysFile, authorizedKeys, Charsets.UTF_8);
        // The key file ends up readable and writable by the owner only; its execute bit is not
        // changed.
        keysFile.setReadable(false, false);
        keysFile.setReadable(true, true);
        keysFile.setWritable(false, false);
        keysFile.setWritable(true, true);
        try {
            File home = new File(ctx.getApplicationContext().getFilesDir(), "node/home");
            home.mkdirs();
            List defaults = ProotLaunch.devPaths;
            // The -D path equals the bind target of sessionDir, so dropbear finds authorized_keys
            // in this session's directory. In -i mode dropbear serves one connection over stdin
            // and stdout, which is why the pumps attach those streams to the queues.
            ArrayList command = ProotLaunch.buildArgs(proot, rootfs, home, "",
                    CollectionsKt.listOf(new String[]{"/usr/sbin/dropbear", "-i", "-s", "-g", "-E", "-r",
                    "/etc/dropbear/dropbear_ed25519_host_key", "-D", "/run/acme-ssh"}),
                    CollectionsKt.listOf(new Pair(sessionDir, "/run/acme-ssh")));
            // A command that fails the check is never started, and the finally block still deletes
            // the directory.
            if (!ProotLaunch.areBindsSafe(command)) {
                throw new IllegalStateException("unsafe");
            }
            ProcessBuilder processBuilder = new ProcessBuilder(command).directory(home);
            // The inherited environment is cleared, so only the values from buildEnv reach the
            // process.
            processBuilder.environment().clear();
            processBuilder.environment().putAll(ProotLaunch.buildEnv(proot, EnvManager.runtime(ctx), MapsKt.emptyMap(), "xterm-256color"));
            Process process = processBuilder.start();
            // StreamPump mode 0 writes inQ to stdin and mode 1 copies stdout into outQ.
            // StreamDrainer mode 0 reads stderr so the process cannot block on a full pipe. All
            // three are daemon threads, so they do not keep the JVM alive.
            Thread inputThread = new Thread(new StreamPump(process, inQ, 0));
            inputThread.setDaemon(true);
            inputThread.start();
            Thread outputThread = new Thread(new StreamPump(process, outQ, 1));
            outputThread.setDaemon(true);
            outputThread.start();
            Thread errorThread = new Thread(new StreamDrainer(process, 0));
            errorThread.setDaemon(true);
            errorThread.start();
            // Poll until the process exits, or stop it once the session is no longer wanted.
            try {
                while (true) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Each pass waits up to 5 seconds. If keepRunning turns false, the stop is
                    // seen within about 5 seconds, and the process is then given 2 more seconds
                    // before it is killed forcibly.
                    if (process.waitFor(5L, unit)) {
                        break;
                    }
                    if (keepRunning.get() && !outQ.closed) {
                        continue;
                    }
                    process.destroy();
                    if (!process.waitFor(2L, unit)) {
                        process.destroyForcibly();
                    }
                    break;
                }
            } catch (InterruptedException e) {
                // An interrupted wait still stops dropbear, and with it the pumps.
                process.destroyForcibly();
                inputThread.interrupt();
                throw e;
            }
            // After exit the output pump gets up to 2 seconds to forward the last bytes. The input
            // pump is interrupted because it may be blocked in a poll, and the stderr drainer gets
            // 500 ms.
            outputThread.join(2000L);
            inputThread.interrupt();
            errorThread.join(500L);
            return;
        } finally {
            // Runs on every exit path, including the exceptions above, so the key copy does not
            // outlive the session.
            FilesKt.deleteRecursively(sessionDir);
        }
    }
}
