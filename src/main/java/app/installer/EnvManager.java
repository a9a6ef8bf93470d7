/*
 * Installs and tracks versioned node environments under baseDir. checkLatest reads a signed
 * env-latest.json and decides which version to offer. install fetches and checks a signed
 * manifest, downloads the missing content-addressed chunks into cache/, extracts and hash-checks
 * each package into v/<ver>/root.new, probes it, and renames it to v/<ver>/root. The current and
 * previous versions are recorded in state.json through readState and writeState, which share this
 * object's monitor with rollback, reset, pruneUnused and the revocation step of checkLatest.
 * install is guarded by the busy flag, reports each phase through the volatile progress field and
 * the onProgress callback, and ends by pruning whatever is no longer referenced.
 */
package app.installer;

import app.event.ActionHandler;
import app.event.ScopedTask;
import app.net.HttpClient;
import app.update.NodeScreens;
import app.update.UpdateCallback;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.FilesKt;
import kotlin.io.NoSuchFileException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;


// Downloads, verifies and installs versioned node environments under baseDir.
public final class EnvManager {
    /**
     * Root of all on-disk data: v/<ver>/ holds each installed version with its root, manifest.json
     * and pkgs.json, cache/ holds downloaded chunks, and state.json holds the install state.
     */
    public final File baseDir;
    /**
     * Key passed to ManifestUtil.verifySignature for env-latest.json and for every manifest; the
     * text is parsed only from what that call returns.
     */
    public final byte[] verifyKey;
    /**
     * Version of the running shell, compared with ManifestUtil.compareVersions against the
     * minShell and maxShell of a channel in checkLatest and of a manifest in install.
     */
    public final String shellVersion;
    /**
     * ABIs in order of preference; pickAbi returns the first one that is both in
     * ManifestUtil.emptyStrings and listed by the manifest.
     */
    public final List abis;
    public final HttpClient http;
    /**
     * Prefix for every request; fetchText and downloadChunk append paths such as env-latest.json
     * or env/blobs/<hash> directly, with no separator added.
     */
    public final String baseUrl;
    /**
     * Called with a root directory and a list of strings and expected to return a Boolean; install
     * uses it to run each package's probes and setupSshKey uses it to run dropbearkey inside the
     * root.
     */
    public final NodeScreens runner;
    /**
     * Latest phase published by install or reset; volatile so another thread reading it sees the
     * most recent Progress without taking the monitor.
     */
    public volatile Progress progress;
    /**
     * Claimed with compareAndSet at the start of install and cleared on every exit from its body,
     * so a second install started meanwhile fails at once with "busy".
     */
    public final AtomicBoolean busy;
    /**
     * Each verified chunk is a file named by its hash; downloads in progress are <hash>.part files
     * beside them, which pruneUnused leaves alone.
     */
    public final File cacheDir;
    public final File stateFile;

    /**
     * Only derives paths and the idle Progress; nothing is read or written on disk until a method
     * runs.
     */
    public EnvManager(File baseDir, byte[] verifyKey, String shellVersion, List abis, HttpClient http, String base,
            NodeScreens runner) {
        this.baseDir = baseDir;
        this.verifyKey = verifyKey;
        this.shellVersion = shellVersion;
        this.abis = abis;
        this.http = http;
        this.baseUrl = base;
        this.runner = runner;
        this.progress = new Progress(null, 0L, 0L, null, null, null, 63);
        this.busy = new AtomicBoolean(false);
        this.cacheDir = new File(baseDir, "cache");
        this.stateFile = new File(baseDir, "state.json");
    }

    // Writes the apk "installed" database and basic /etc files into a fresh root
    public static void writeSystemFiles(File root, ArrayList pkgs) throws IOException {
        // Each package may have left a fragment at lib/apk/db/youos/<name>.installed; missing ones
        // are skipped and the trimmed fragments are gathered in package order.
        File markerDir = new File(root, "lib/apk/db/youos");
        ArrayList entries = new ArrayList<>();
        int size = pkgs.size();
        int index = 0;
        while (index < size) {
            Object item = pkgs.get(index);
            index++;
            Pkg pkg = (Pkg) item;
            File marker = new File(markerDir, pkg.name.concat(".installed"));
            String entry = null;
            if (!marker.isFile()) {
                marker = null;
            }
            if (marker != null) {
                entry = StringsKt.trim(FilesKt.readText(marker, Charsets.UTF_8)).toString();
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        // With no fragment at all the installed database is not written, so an existing one stays
        // as it is.
        if (!entries.isEmpty()) {
            File dbDir = new File(root, "lib/apk/db");
            dbDir.mkdirs();
            // Resolve "installed" against dbDir unless the path is already rooted
            File installed = new File("installed");
            String path = installed.getPath();
            char separatorChar = File.separatorChar;
            int first = StringsKt.indexOf(path, separatorChar, 0, false);
            int rootLength;
            if (first == 0) {
                if (path.length() > 1 && path.charAt(1) == separatorChar) {
                    int second = StringsKt.indexOf(path, separatorChar, 2, false);
                    if (second >= 0) {
                        int third = StringsKt.indexOf(path, separatorChar, second + 1, false);
                        rootLength = third >= 0 ? third + 1 : path.length();
                    } else {
                        rootLength = 1;
                    }
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = first > 0 && path.charAt(first - 1) == ':' ? first + 1
                        : first == -1 && StringsKt.endsWith(path, ':', false) ? path.length() : 0;
            }
            // Here "installed" is relative, so rootLength stays 0 and the name is joined to dbDir
            // with one separator; for a dbDir of /r/lib/apk/db the target becomes
            // /r/lib/apk/db/installed.
            if (rootLength <= 0) {
                String dbPath = dbDir.toString();
                installed = dbPath.length() != 0 && !StringsKt.endsWith(dbPath, separatorChar, false)
                        ? new File(dbPath + separatorChar + installed) : new File(dbPath + installed);
            }
            // Fragments are separated by one blank line and the file ends with one: fragments A
            // and B become "A\n\nB\n\n".
            FilesKt.writeText(installed, CollectionsKt.joinToString(entries, "\n\n", "", "", -1, "...", null) + "\n\n", Charsets.UTF_8);
        }
        new File(root, "etc").mkdirs();
        File resolvConf = new File(root, "etc/resolv.conf");
        // Deleting first removes whatever sits at this path, a symbolic link included, so the text
        // goes into a new file instead of through an existing link.
        resolvConf.delete();
        FilesKt.writeText(resolvConf, "nameserver 223.5.5.5\nnameserver 1.1.1.1\nnameserver 8.8.8.8\n", Charsets.UTF_8);
        File hosts = new File(root, "etc/hosts");
        hosts.delete();
        FilesKt.writeText(hosts, "127.0.0.1 localhost\n::1 localhost\n", Charsets.UTF_8);
        // These directories are only created when absent; anything already in them is kept.
        new File(root, "root/work").mkdirs();
        new File(root, "tmp").mkdirs();
    }

    // First configured ABI that is supported and, if a manifest is given, present in it
    public final String pickAbi(Manifest manifest) {
        Iterator iterator = this.abis.iterator();
        while (iterator.hasNext()) {
            String abi = (String) iterator.next();
            // With a null manifest only the supported set is checked, so the result depends on the
            // order of abis alone; null means no configured ABI qualifies.
            if (ManifestUtil.emptyStrings.contains(abi) && (manifest == null || manifest.abis.containsKey(abi))) {
                return abi;
            }
        }
        return null;
    }

    /**
     * Fetches and verifies env-latest.json, applies its revocation list to the local state, then
     * chooses what to offer for the channel and rollout bucket. Returns the parsed Latest paired
     * with a Pick that carries either a version to install or a reason: off, none, rollout, shell
     * (with minShell) or latest.
     */
    public final Pair checkLatest(String channel, int rolloutBucket) throws NoSuchAlgorithmException,
            InstallException {
        // The signature check runs before parsing, and any JSON error afterwards becomes
        // bad_latest.
        String text = ManifestUtil.verifySignature(fetchText("env-latest.json"), this.verifyKey);
        JSONObject latest;
        try {
            latest = new JSONObject(text);
        } catch (Throwable e) {
            latest = null;
        }
        if (latest == null) {
            throw new InstallException("bad_latest");
        }
        JSONObject channels = latest.optJSONObject("channels");
        JSONArray revokedArray = latest.optJSONArray("revoked");
        boolean off = latest.optBoolean("off", false);
        Set revoked;
        // Entries that are not strings or fail ManifestUtil.isValidId are dropped, and duplicates
        // collapse in the set; a missing array means nothing is revoked.
        if (revokedArray != null) {
            IntRange range = RangesKt.until(0, revokedArray.length());
            ArrayList ids = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (((IntIterator) iterator).hasNext()) {
                Object item = revokedArray.opt(((IntIterator) iterator).nextInt());
                String id = item instanceof String ? (String) item : null;
                if (id != null) {
                    ids.add(id);
                }
            }
            ArrayList validIds = new ArrayList<>();
            for (Object id : ids) {
                if (ManifestUtil.isValidId((String) id)) {
                    validIds.add(id);
                }
            }
            revoked = SetsKt.emptySet();
            int count = validIds.size();
            if (count != 0) {
                if (count == 1) {
                    revoked = Collections.singleton(validIds.get(0));
                } else {
                    LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(validIds.size()));
                    revoked = set;
                    CollectionsKt.toCollection(validIds, set);
                }
            }
        } else {
            revoked = SetsKt.emptySet();
        }
        Channel stable = ManifestUtil.parseChannel(channels != null ? channels.optJSONObject("stable") : null);
        Channel beta = ManifestUtil.parseChannel(channels != null ? channels.optJSONObject("beta") : null);
        Latest info = new Latest(off, revoked, stable, beta);
        // The revocation step reads and may rewrite state under the same monitor as readState,
        // writeState and rollback, so none of them can interleave with it; rollback re-enters the
        // lock that is already held.
        synchronized (this) {
            InstallState state = readState();
            String current = state.current;
            // Only a revoked current version triggers this. The state rolls back when the previous
            // version is allowed and rollback succeeds; otherwise current is kept but flagged
            // revoked, which makes currentRoot return null.
            if (current != null && revoked.contains(current)) {
                // Fall back to the previous version if it is still allowed, else mark as revoked
                String fallback = state.current;
                String previous = state.previous;
                if (fallback != null && revoked.contains(fallback)) {
                    if (previous != null && !revoked.contains(previous)) {
                        fallback = previous;
                    } else {
                        fallback = null;
                    }
                }
                // Example: current A is revoked and previous B is not, so fallback is B and
                // rollback makes B current. If B is revoked too, or its root directory is gone so
                // rollback returns false, the state is rewritten with revoked set.
                if (fallback == null || !fallback.equals(state.previous) || !rollback()) {
                    writeState(new InstallState(state.current, state.previous, state.files, state.caps, true,
                            state.timestamp));
                }
            }
        }
        String shell = this.shellVersion;
        // Read after the revocation step, so it reflects a rollback made just above.
        String installed = readState().current;
        Pick pick;
        if (off) {
            pick = new Pick(null, "off", "");
        } else {
            // Only the "beta" channel may take the beta entry; any other channel string gets
            // stable. When beta is absent, stable is used even on the beta channel.
            if (!channel.equals("beta")) {
                beta = null;
            }
            Channel chosen = beta != null ? beta : stable;
            if (chosen == null) {
                pick = new Pick(null, "none", "");
            } else {
                String minShell = chosen.minShell;
                String ver = chosen.ver;
                if (revoked.contains(ver)) {
                    pick = new Pick(null, "none", "");
                } else if (rolloutBucket >= chosen.rollout) {
                    // A bucket at or above the channel's rollout is held back: with rollout 30,
                    // bucket 29 proceeds and bucket 30 gets "rollout".
                    pick = new Pick(null, "rollout", "");
                } else {
                    String maxShell = chosen.maxShell;
                    // The shell must be at least minShell and, when maxShell is set, at most
                    // maxShell; otherwise the reason is "shell" with minShell attached. Within
                    // range, an installed version that is not revoked and not below ver in plain
                    // String.compareTo order gives "latest"; otherwise ver is offered.
                    pick = ManifestUtil.compareVersions(shell, minShell) >= 0
                            && (maxShell == null || ManifestUtil.compareVersions(shell, maxShell) <= 0)
                            ? installed != null && installed.compareTo(ver) >= 0 && !revoked.contains(installed)
                            ? new Pick(null, "latest", "") : new Pick(chosen.ver, "", "")
                            : new Pick(null, "shell", minShell);
                }
            }
        }
        return new Pair(info, pick);
    }

    /**
     * Fetches one chunk into cacheDir/<hash>, resuming a <hash>.part file with a Range request,
     * and returns once the whole part matches the chunk's SHA-256 and has been renamed into place.
     * A chunk already cached with the right length returns at once. Every throwable leaves through
     * sneakyThrow unchanged.
     */
    public final void downloadChunk(Chunk chunk, ActionHandler tickets, AtomicBoolean cancel, ScopedTask onBytes)
            throws IOException, InterruptedException, NoSuchAlgorithmException, InstallException {
        try {
            String hash = chunk.hash;
            long size = chunk.size;
            if (!hasBlob(hash, size)) {
                this.cacheDir.mkdirs();
                File part = new File(this.cacheDir, hash.concat(".part"));
                // tickets is called with null for a first ticket and with the rejected ticket
                // after a 401 to get a replacement; the ticket goes out in the X-WS-Ticket header.
                Object ticket = tickets.invoke(null);
                // attempts is one budget shared by failed requests, 401 responses, other HTTP
                // errors and short bodies, so each kind of retry uses up the allowance of the
                // others.
                int attempts = 0;
                int badHashes = 0;
                while (!cancel.get()) {
                    // A part longer than the chunk cannot be resumed, so it is discarded and the
                    // next request starts from byte 0.
                    if (part.length() > size) {
                        part.delete();
                    }
                    long have = part.length();
                    HashMap headers = new HashMap<>();
                    headers.put("X-WS-Ticket", ticket);
                    if (have > 0L) {
                        headers.put("Range", "bytes=" + have + "-");
                    }
                    HttpResponse response;
                    try {
                        response = this.http.get(this.baseUrl + "env/blobs/" + hash, headers);
                    } catch (Throwable e) {
                        response = null;
                    }
                    // Back-off doubles from 1000 ms after the first failure to 8000 ms after the
                    // fourth; the fifth failure throws "network".
                    if (response == null) {
                        if (++attempts > 4) {
                            throw new InstallException("network");
                        }
                        Thread.sleep(Math.min(8000L, 500L << attempts));
                    } else {
                        try (HttpResponse res = response) {
                            int code = res.code;
                            if (code == 200 || code == 206) {
                                // Only a 206 answer to a ranged request appends. A 200 carries the
                                // whole chunk, so the part is rewritten from the start even if
                                // bytes were already on disk.
                                boolean append = code == 206 && have > 0L;
                                try (FileOutputStream out = new FileOutputStream(part, append)) {
                                    byte[] buffer = new byte[65536];
                                    InputStream body = res.body;
                                    if (body == null) {
                                        throw new InstallException("network");
                                    }
                                    while (true) {
                                        if (cancel.get()) {
                                            throw new InstallException("canceled");
                                        }
                                        int read;
                                        try {
                                            read = body.read(buffer);
                                        } catch (Throwable e) {
                                            // A read error is handled like end of stream; the
                                            // length check after the response then decides whether
                                            // to verify or retry.
                                            read = -2;
                                        }
                                        if (read == -1 || read == -2) {
                                            break;
                                        }
                                        out.write(buffer, 0, read);
                                        onBytes.invoke((long) read);
                                        // Growing past the declared size aborts at once with
                                        // bad_chunk, without waiting for the hash check.
                                        if (part.length() > size) {
                                            throw new InstallException("bad_chunk");
                                        }
                                    }
                                }
                            } else if (code == 401) {
                                // The rejected ticket is replaced; once attempts, counting earlier
                                // failures of any kind, exceeds 2, the call throws "ticket".
                                attempts++;
                                if (attempts > 2) {
                                    throw new InstallException("ticket");
                                }
                                ticket = tickets.invoke(ticket);
                            } else if (code == 503) {
                                // The 503 body's error field is passed on only for the three cap
                                // or off codes; any other value, an unreadable body included,
                                // becomes "unavailable". A 503 is never retried.
                                String error;
                                try {
                                    error = new JSONObject(new String(t2.b_2.k(res.body), Charsets.UTF_8)).optString("error");
                                } catch (Throwable e) {
                                    error = null;
                                }
                                if (!CollectionsKt.contains(SetsKt.setOf(new String[]{"env_dl_cap", "env_dl_user_cap",
                                        "env_dl_off"}), error)) {
                                    error = "unavailable";
                                }
                                throw new InstallException(error);
                            } else {
                                // Any other status uses the same back-off as a failed request and
                                // throws "http_<code>" once attempts exceeds 4.
                                attempts++;
                                if (attempts > 4) {
                                    throw new InstallException("http_" + res.code);
                                }
                                Thread.sleep(Math.min(8000L, 500L << attempts));
                            }
                        }
                        // The hash is checked only when the part is exactly full, and the file is
                        // rehashed from disk, so bytes kept from earlier resumed requests are
                        // covered too.
                        if (part.length() == size) {
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            try (FileInputStream in = new FileInputStream(part)) {
                                byte[] buffer = new byte[65536];
                                while (true) {
                                    int read = in.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    digest.update(buffer, 0, read);
                                }
                            }
                            byte[] hashBytes = digest.digest();
                            // Each digest byte becomes two lowercase hex digits, giving a
                            // 64-character string that is compared directly with the chunk's hash.
                            StringBuilder builder = new StringBuilder();
                            builder.append("");
                            int count = 0;
                            for (byte b : hashBytes) {
                                if (++count > 1) {
                                    builder.append("");
                                }
                                builder.append(String.format("%02x", Arrays.copyOf(new Object[]{b}, 1)));
                            }
                            builder.append("");
                            if (Intrinsics.areEqual(builder.toString(), hash)) {
                                // The part takes the final name only after its hash matches, so
                                // this method never leaves unverified bytes under cacheDir/<hash>.
                                if (!part.renameTo(new File(this.cacheDir, hash))) {
                                    throw new InstallException("io");
                                }
                                return;
                            }
                            // A mismatch throws the part away and starts again from zero; a second
                            // mismatch in the same call throws bad_chunk.
                            part.delete();
                            badHashes++;
                            if (badHashes > 1) {
                                throw new InstallException("bad_chunk");
                            }
                        } else if (part.length() < size) {
                            // A short 200 or 206 body is retried at once from the new length and
                            // counts towards attempts; past 6 the call throws "network".
                            int code = response.code;
                            if ((code == 200 || code == 206) && ++attempts > 6) {
                                throw new InstallException("network");
                            }
                        }
                    }
                }
                // Reached only when cancel was set before the next request began.
                throw new InstallException("canceled");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Removes version directories and cached chunks not used by the current or previous version
    public final synchronized void pruneUnused() {
        // Keeps the current and previous versions from state; both may be null or the same, and
        // the set holds the distinct non-null ones.
        String[] keep = new String[2];
        InstallState state = readState();
        keep[0] = state.current;
        keep[1] = state.previous;
        LinkedHashSet versions = new LinkedHashSet<>();
        for (int index = 0; index < 2; index++) {
            String ver = keep[index];
            if (ver != null) {
                versions.add(ver);
            }
        }
        File[] dirs = new File(this.baseDir, "v").listFiles();
        if (dirs != null) {
            // Every entry under v/ whose name is not a kept version is deleted recursively, stray
            // files included.
            for (File dir : dirs) {
                if (!versions.contains(dir.getName())) {
                    FilesKt.deleteRecursively(dir);
                }
            }
        }
        HashSet used = new HashSet<>();
        for (String ver : (LinkedHashSet<String>) versions) {
            Manifest manifest;
            // Manifests come from the kept versions' local manifest.json when present, otherwise
            // from the network. A version whose manifest fails to load adds no hashes, so chunks
            // used only by it are removed below.
            try {
                manifest = (Manifest) fetchManifest(ver).getFirst();
            } catch (Throwable e) {
                manifest = null;
            }
            if (manifest != null) {
                Iterable pkgLists = manifest.abis.values();
                ArrayList pkgs = new ArrayList<>();
                // Chunks of every ABI in the manifest are kept, not only those of the ABI in use.
                for (Iterable pkgList : (Iterable<Iterable>) pkgLists) {
                    CollectionsKt.addAll(pkgs, pkgList);
                }
                for (Object pkg : pkgs) {
                    for (Object chunk : ((Pkg) pkg).chunks) {
                        used.add(((Chunk) chunk).hash);
                    }
                }
            }
        }
        File[] files = this.cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // .part files are left for a later downloadChunk to resume; any other file whose
                // name is not a used hash is deleted.
                if (!name.endsWith(".part") && !used.contains(file.getName())) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Downloads baseUrl+path and returns the body as UTF-8. Only status 200 succeeds; 503 maps to
     * "unavailable" and any other status to "http_<code>". Errors leave through sneakyThrow
     * unchanged.
     */
    public final String fetchText(String path) {
        try {
            try (HttpResponse response = this.http.get(this.baseUrl + path, MapsKt.emptyMap())) {
                int code = response.code;
                if (code != 200) {
                    throw new InstallException(code == 503 ? "unavailable" : "http_" + code);
                }
                InputStream body = response.body;
                if (body == null) {
                    throw new InstallException("network");
                }
                // The 4194304-byte limit is checked after the whole body is in memory, so it
                // bounds what is returned, not what is read.
                byte[] bytes = t2.b_2.k(body);
                if (bytes.length > 4194304) {
                    throw new InstallException("too_big");
                }
                return new String(bytes, Charsets.UTF_8);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Treats a chunk as present by name and length alone; the content was hashed when
     * downloadChunk renamed it to this name.
     */
    public final boolean hasBlob(String h, long l) {
        File file = new File(this.cacheDir, h);
        return file.isFile() && file.length() == l;
    }

    /**
     * Installs version ver with the packages in want plus base and all their dependencies,
     * blocking until its download threads finish. Progress moves through download, extract, probe
     * and done, or ends in failed with a code, each published to progress and onProgress.
     */
    public final void install(String ver, List want, ActionHandler tickets, AtomicBoolean cancel, String channel,
            ActionHandler onProgress) {
        try {
            // When the flag is already set it is left alone, because the install that set it is
            // still running.
            if (!this.busy.compareAndSet(false, true)) {
                throw new InstallException("busy");
            }
            // Staging sits beside the live root, so the final swap is a rename inside v/<ver>.
            File staging = new File(this.baseDir, "v/" + ver + "/root.new");
            try {
                Pair fetched = fetchManifest(ver);
                Manifest manifest = (Manifest) fetched.getFirst();
                String manifestText = (String) fetched.getSecond();
                String shell = this.shellVersion;
                String maxShell = manifest.maxShell;
                // Rejects with "shell" when the running shell is below the manifest's minShell or
                // above a set maxShell.
                if (ManifestUtil.compareVersions(shell, manifest.minShell) < 0
                        || maxShell != null && ManifestUtil.compareVersions(shell, maxShell) > 0) {
                    throw new InstallException("shell");
                }
                InstallPlan plan = planDownloads(manifest, want);
                this.baseDir.mkdirs();
                long usableSpace = this.baseDir.getUsableSpace();
                // A reported 0 bytes skips the check; otherwise free space must cover the
                // download, the extracted size and 67108864 bytes more. Example: 100000000 to
                // download and 300000000 to extract need at least 467108864 bytes free.
                if (usableSpace >= 1L && usableSpace < plan.downloadSize + plan.installTime + 67108864L) {
                    throw new InstallException("no_space");
                }
                Ref.LongRef shared = new Ref.LongRef();
                Progress downloading = new Progress("download", 0L, plan.downloadSize, null, ver, channel, 8);
                this.progress = downloading;
                onProgress.invoke(downloading);
                // Workers add failures to this synchronized list; only the first is rethrown, and
                // only after every thread has joined.
                List errors = Collections.synchronizedList(new ArrayList<>());
                ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue<>(plan.missing);
                Object lock = new Object();
                // At most three threads drain the shared queue. With nothing missing, the range
                // 1..0 is empty and no thread starts, so the flow goes straight to extraction.
                int workerCount = Math.min(3, plan.missing.size());
                IntRange range = new IntRange(1, workerCount);
                ArrayList threads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (((IntIterator) iterator).hasNext()) {
                    ((IntIterator) iterator).nextInt();
                    Thread thread = new Thread(new InstallWorker(errors, queue, this, tickets, cancel, lock, shared,
                            plan, ver, channel, onProgress));
                    thread.start();
                    threads.add(thread);
                }
                for (Object thread : threads) {
                    ((Thread) thread).join();
                }
                if (!errors.isEmpty()) {
                    throw (Throwable) errors.get(0);
                }
                if (cancel.get()) {
                    throw new InstallException("canceled");
                }
                // Leftovers in staging from an earlier attempt are removed before extraction
                // begins.
                FilesKt.deleteRecursively(staging);
                staging.mkdirs();
                Progress extracting = new Progress("extract", 0L, plan.installTime, null, ver, channel, 8);
                this.progress = extracting;
                onProgress.invoke(extracting);
                long extracted = 0L;
                for (Object item : plan.present) {
                    Pkg pkg = (Pkg) item;
                    if (cancel.get()) {
                        throw new InstallException("canceled");
                    }
                    // Each package's chunks are opened in manifest order and joined into one
                    // stream, which is hashed as compressed bytes while it is gunzipped into
                    // staging.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    ArrayList chunks = pkg.chunks;
                    ArrayList parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunks, 10));
                    for (Object chunk : chunks) {
                        parts.add(new FileInputStream(new File(this.cacheDir, ((Chunk) chunk).hash)));
                    }
                    SequenceInputStream joined = new SequenceInputStream(Collections.enumeration(parts));
                    try (DigestInputStream in = new DigestInputStream(joined, digest)) {
                        // The extractor is given installSize*2+67108864 as its bound; with an inst
                        // of 100000000 that is 267108864.
                        TarProgress result = TarExtractor.INSTANCE.extract(new GZIPInputStream(in, 65536), staging,
                                pkg.installSize * 2 + 67108864L);
                        // Drain the rest so the digest covers the whole package
                        byte[] buffer = new byte[65536];
                        int read;
                        do {
                            read = in.read(buffer);
                        } while (read >= 0);
                        // extracted adds up bytesWritten across packages and drives the extract
                        // progress.
                        extracted += result.bytesWritten;
                    }
                    byte[] hashBytes = digest.digest();
                    StringBuilder builder = new StringBuilder();
                    builder.append("");
                    int count = 0;
                    for (byte b : hashBytes) {
                        if (++count > 1) {
                            builder.append("");
                        }
                        builder.append(String.format("%02x", Arrays.copyOf(new Object[]{b}, 1)));
                    }
                    builder.append("");
                    // The package hash covers its whole compressed stream; a mismatch aborts with
                    // bad_pkg after files are already in staging, which the failure path deletes.
                    if (!Intrinsics.areEqual(builder.toString(), pkg.sha256)) {
                        throw new InstallException("bad_pkg");
                    }
                    Progress step = new Progress("extract", extracted, plan.installTime, null, ver, channel, 8);
                    this.progress = step;
                    onProgress.invoke(step);
                }
                // Runs after every package is extracted, so all the apk fragments they left can be
                // merged into one database.
                writeSystemFiles(staging, plan.present);
                Progress probing = new Progress("probe", 0L, plan.present.size(), null, ver, channel, 8);
                this.progress = probing;
                onProgress.invoke(probing);
                int index = 0;
                for (Object item : plan.present) {
                    int done = index + 1;
                    if (index < 0) {
                        a.a_2.Z();
                        throw null;
                    }
                    Pkg pkg = (Pkg) item;
                    // Each package's probeNames must succeed inside staging; a false result aborts
                    // with probe_<name>.
                    if (!(Boolean) this.runner.invoke(staging, pkg.probeNames)) {
                        throw new InstallException("probe_" + pkg.name);
                    }
                    // Called before the state changes, so readState().current inside setupSshKey
                    // still names the version being replaced.
                    setupSshKey(staging, pkg);
                    Progress step = new Progress("probe", done, plan.present.size(), null, ver, channel, 8);
                    this.progress = step;
                    onProgress.invoke(step);
                    index = done;
                }
                File versionDir = new File(this.baseDir, "v/" + ver);
                File root = new File(versionDir, "root");
                File oldRoot = new File(versionDir, "root.old");
                // The old root waits as root.old until staging has taken its name, and a rename
                // back is tried if staging cannot be moved; root.old is removed once the swap is
                // done.
                FilesKt.deleteRecursively(oldRoot);
                if (root.exists() && !root.renameTo(oldRoot)) {
                    throw new InstallException("io");
                }
                if (!staging.renameTo(root)) {
                    oldRoot.renameTo(root);
                    throw new InstallException("io");
                }
                FilesKt.deleteRecursively(oldRoot);
                // The raw signed text is kept so fetchManifest can verify it again from disk, and
                // pkgs.json holds name-to-version pairs plus _caps for rollback to restore.
                FilesKt.writeText(new File(versionDir, "manifest.json"), manifestText, Charsets.UTF_8);
                File pkgsFile = new File(versionDir, "pkgs.json");
                ArrayList present = plan.present;
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(present, 10));
                Map pkgVersions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object item : present) {
                    Pkg pkg = (Pkg) item;
                    pkgVersions.put(pkg.name, pkg.version);
                }
                JSONObject pkgsJson = new JSONObject(pkgVersions);
                List caps = ManifestUtil.flattenCaps(plan.present);
                String pkgsText = pkgsJson.put("_caps", new JSONArray(caps)).toString();
                FilesKt.writeText(pkgsFile, pkgsText, Charsets.UTF_8);
                InstallState state = readState();
                String current = state.current;
                String previous;
                // Installing a new version moves current to previous, while reinstalling the
                // current one keeps the existing previous. Example: with cur A and prev B,
                // installing C gives cur C and prev A; installing A again keeps prev B.
                if (current != null && !current.equals(ver)) {
                    previous = state.current;
                } else {
                    previous = state.previous;
                }
                int stateCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(present, 10));
                Map stateVersions = new LinkedHashMap<>(stateCapacity >= 16 ? stateCapacity : 16);
                for (Object item : present) {
                    Pkg pkg = (Pkg) item;
                    stateVersions.put(pkg.name, pkg.version);
                }
                List stateCaps = ManifestUtil.flattenCaps(plan.present);
                writeState(new InstallState(ver, previous, stateVersions, stateCaps, false,
                        System.currentTimeMillis()));
                // Pruning runs after the new state is written, so it keeps the new version and the
                // one it replaced.
                pruneUnused();
                Progress finished = new Progress("done", plan.installTime, plan.installTime, null, ver, channel, 8);
                this.progress = finished;
                onProgress.invoke(finished);
                this.busy.set(false);
            } catch (Throwable e) {
                try {
                    // On any failure staging is removed and a failed Progress carrying the
                    // exception's code, or "error", is published; throwables other than
                    // InstallException become InstallException("error"), and busy is cleared in
                    // finally.
                    FilesKt.deleteRecursively(staging);
                    InstallException failure = e instanceof InstallException ? (InstallException) e : null;
                    String code;
                    if (failure == null || (code = failure.code) == null) {
                        code = "error";
                    }
                    this.progress = new Progress("failed", 0L, 0L, code, ver, channel, 6);
                    onProgress.invoke(this.progress);
                    throw !(e instanceof InstallException) ? new InstallException("error") : e;
                } finally {
                    this.busy.set(false);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads the manifest for ver from v/<ver>/manifest.json if that file exists, otherwise from
     * the network, verifies its signature, checks every field, and returns the Manifest paired
     * with the raw text that passed verification.
     */
    public final Pair fetchManifest(String ver) throws IOException, NoSuchAlgorithmException, InstallException {
        // ver is checked before it is used in a file path or URL.
        if (!ManifestUtil.isValidId(ver)) {
            throw new InstallException("bad_manifest");
        }
        File file = new File(this.baseDir, "v/" + ver + "/manifest.json");
        String text = file.isFile() ? FilesKt.readText(file, Charsets.UTF_8) : fetchText("env/" + ver + "/manifest.json");
        String verified = ManifestUtil.verifySignature(text, this.verifyKey);
        Regex abiPattern = ManifestUtil.abiPattern;
        JSONObject object;
        try {
            object = new JSONObject(verified);
        } catch (Throwable e) {
            object = null;
        }
        if (object == null) {
            throw new InstallException("bad_manifest");
        }
        // Only format version 1 with kind youos-node-env is accepted.
        if (object.optInt("v") != 1 || !Intrinsics.areEqual(object.optString("kind"), "youos-node-env")) {
            throw new InstallException("bad_manifest");
        }
        String manifestVer = object.optString("ver");
        if (!ManifestUtil.isValidId(manifestVer)) {
            throw new InstallException("bad_manifest");
        }
        String minShell = object.optString("minShell");
        Regex versionPattern = ManifestUtil.versionPattern;
        if (!versionPattern.matches(minShell)) {
            throw new InstallException("bad_manifest");
        }
        String maxShell;
        // org.json's isNull is true both for an absent key and an explicit null, and either means
        // no upper bound; any other value must match versionPattern.
        if (object.isNull("maxShell")) {
            maxShell = null;
        } else {
            maxShell = object.optString("maxShell");
            if (!versionPattern.matches(maxShell)) {
                throw new InstallException("bad_manifest");
            }
        }
        JSONObject abiObject = object.optJSONObject("abis");
        if (abiObject == null) {
            throw new InstallException("bad_manifest");
        }
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator<String> keys = abiObject.keys();
        abiLoop:
        while (keys.hasNext()) {
            String abi = keys.next();
            // Each ABI key must be in ManifestUtil.emptyStrings, the same set pickAbi accepts.
            if (!ManifestUtil.emptyStrings.contains(abi)) {
                throw new InstallException("bad_manifest");
            }
            JSONObject abiEntry = abiObject.optJSONObject(abi);
            if (abiEntry == null) {
                throw new InstallException("bad_manifest");
            }
            JSONArray pkgArray = abiEntry.optJSONArray("pkgs");
            if (pkgArray == null) {
                throw new InstallException("bad_manifest");
            }
            // Each ABI must list between 1 and 32 packages.
            if (pkgArray.length() == 0 || pkgArray.length() > 32) {
                throw new InstallException("bad_manifest");
            }
            ArrayList pkgs = new ArrayList<>();
            int count = pkgArray.length();
            long totalSize = 0L;
            int pkgIndex = 0;
            int chunkCount = 0;
            while (pkgIndex < count) {
                JSONObject pkgObject = pkgArray.optJSONObject(pkgIndex);
                if (pkgObject == null) {
                    throw new InstallException("bad_manifest");
                }
                String id = pkgObject.optString("id");
                if (!abiPattern.matches(id)) {
                    throw new InstallException("bad_manifest");
                }
                // Package ids must be unique within one ABI.
                for (Object existing : pkgs) {
                    if (((Pkg) existing).name.equals(id)) {
                        throw new InstallException("bad_manifest");
                    }
                }
                String sha256 = pkgObject.optString("sha256");
                if (sha256 == null || !ManifestUtil.pathPattern.matches(sha256)) {
                    throw new InstallException("bad_manifest");
                }
                long size = pkgObject.optLong("size", -1L);
                long inst = pkgObject.optLong("inst", -1L);
                // size must be positive and inst between 1 and 4294967296; a missing field reads
                // as -1 and fails.
                if (size <= 0L || inst <= 0L || inst > 4294967296L) {
                    throw new InstallException("bad_manifest");
                }
                JSONArray chunkArray = pkgObject.optJSONArray("chunks");
                if (chunkArray == null) {
                    throw new InstallException("bad_manifest");
                }
                if (chunkArray.length() == 0) {
                    throw new InstallException("bad_manifest");
                }
                IntRange range = RangesKt.until(0, chunkArray.length());
                ArrayList chunks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (((IntIterator) iterator).hasNext()) {
                    JSONObject chunkObject = chunkArray.optJSONObject(((IntIterator) iterator).nextInt());
                    if (chunkObject == null) {
                        throw new InstallException("bad_manifest");
                    }
                    String hash = chunkObject.optString("h");
                    long chunkSize = chunkObject.optLong("n", -1L);
                    // Each chunk needs an h matching pathPattern and a size n from 1 to 8388608.
                    if (hash == null || !ManifestUtil.pathPattern.matches(hash) || chunkSize <= 0L
                            || chunkSize > 8388608L) {
                        throw new InstallException("bad_manifest");
                    }
                    chunks.add(new Chunk(hash, chunkSize));
                }
                long chunkTotal = 0L;
                for (Object chunk : chunks) {
                    chunkTotal += ((Chunk) chunk).size;
                }
                // The declared size must equal the sum of chunk sizes: chunks of 8388608 and 1000
                // require a size of 8389608.
                if (chunkTotal != size) {
                    throw new InstallException("bad_manifest");
                }
                ArrayList probe = ManifestUtil.parseStringList(pkgObject.optJSONArray("probe"), 8, null);
                // The probe list must be non-empty, its first entry must start with "/", and no
                // entry may exceed 200 characters.
                if (probe.isEmpty() || !StringsKt.startsWith((String) probe.get(0), "/", false)) {
                    throw new InstallException("bad_manifest");
                }
                for (Object probePath : probe) {
                    if (((String) probePath).length() > 200) {
                        throw new InstallException("bad_manifest");
                    }
                }
                // Free-text fields are shortened instead of rejected: ver to 40 characters, each
                // license name to 60, and later alpine to 20 and src to 200.
                String pkgVer = StringsKt.take(pkgObject.optString("ver"), 40);
                ArrayList need = ManifestUtil.parseStringList(pkgObject.optJSONArray("need"), 16, abiPattern);
                ArrayList caps = ManifestUtil.parseStringList(pkgObject.optJSONArray("caps"), 16,
                        ManifestUtil.srcPattern);
                JSONArray licArray = pkgObject.optJSONArray("lic");
                if (licArray == null) {
                    licArray = new JSONArray();
                }
                ArrayList licenses = ManifestUtil.parseStringList(licArray, 32, null);
                ArrayList licenseNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(licenses, 10));
                for (Object license : licenses) {
                    licenseNames.add(StringsKt.take((String) license, 60));
                }
                pkgs.add(new Pkg(id, pkgVer, need, inst, size, sha256, chunks, caps, probe, licenseNames));
                totalSize += size;
                chunkCount = chunks.size() + chunkCount;
                pkgIndex++;
            }
            // Every dependency must be another package of the same ABI
            Iterator pkgIterator = pkgs.iterator();
            // A package that names itself in need is rejected the same way as one whose dependency
            // is missing.
            while (pkgIterator.hasNext()) {
                Pkg pkg = (Pkg) pkgIterator.next();
                needLoop:
                for (Object dep : pkg.deps) {
                    String depName = (String) dep;
                    if (!Intrinsics.areEqual(depName, pkg.name) && !pkgs.isEmpty()) {
                        for (Object other : pkgs) {
                            if (((Pkg) other).name.equals(depName)) {
                                continue needLoop;
                            }
                        }
                    }
                    throw new InstallException("bad_manifest");
                }
            }
            for (Object item : pkgs) {
                if (((Pkg) item).name.equals("base")) {
                    // Every ABI must include a package named base, and its packages may have sizes
                    // totalling at most 1610612736 bytes across at most 400 chunks.
                    if (totalSize > 1610612736L || chunkCount > 400) {
                        throw new InstallException("bad_manifest");
                    }
                    map.put(abi, pkgs);
                    continue abiLoop;
                }
            }
            throw new InstallException("bad_manifest");
        }
        // Each key is either added or rejected above, so this only rejects an empty abis object.
        if (map.isEmpty()) {
            throw new InstallException("bad_manifest");
        }
        String alpine = StringsKt.take(object.optString("alpine"), 20);
        String src = StringsKt.take(object.optString("src"), 200);
        Manifest manifest = new Manifest(manifestVer, minShell, maxShell, alpine, src, map);
        // The version inside the signed text must match the one requested, so a manifest for
        // another version is rejected even if its signature verifies.
        if (!manifestVer.equals(ver)) {
            throw new InstallException("bad_manifest");
        }
        return new Pair(manifest, text);
    }

    /**
     * Resolves the ABI, expands base and every wanted name through their dependencies, and returns
     * the selected packages in manifest order with the distinct chunks still to download and the
     * byte totals.
     */
    public final InstallPlan planDownloads(Manifest m, Collection want) throws InstallException {
        String abi = pickAbi(m);
        if (abi == null) {
            throw new InstallException("abi");
        }
        // cached is called with a chunk hash, and a true result marks that chunk as already
        // available.
        UpdateCallback cached = new UpdateCallback(m, abi, this, 5);
        List pkgs = (List) m.abis.get(abi);
        if (pkgs == null) {
            throw new InstallException("abi");
        }
        // base is always expanded first, so an empty want still installs base with its
        // dependencies.
        HashSet needed = new HashSet<>();
        ManifestUtil.collectDeps(needed, pkgs, "base");
        for (String name : (Collection<String>) want) {
            ManifestUtil.collectDeps(needed, pkgs, name);
        }
        ArrayList selected = new ArrayList<>();
        Iterator iterator = pkgs.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (needed.contains(((Pkg) item).name)) {
                selected.add(item);
            }
        }
        HashSet seen = new HashSet<>();
        ArrayList allChunks = new ArrayList<>();
        for (Object item : selected) {
            CollectionsKt.addAll(allChunks, ((Pkg) item).chunks);
        }
        ArrayList missing = new ArrayList<>();
        for (Object item : allChunks) {
            Chunk chunk = (Chunk) item;
            // A chunk shared by several packages is queued and counted once, by hash.
            if (seen.add(chunk.hash) && !(Boolean) cached.invoke(chunk.hash)) {
                missing.add(item);
            }
        }
        long downloadSize = 0L;
        for (Object item : missing) {
            downloadSize += ((Chunk) item).size;
        }
        // installSize sums the manifest's inst values and feeds install's space check and extract
        // progress.
        long installSize = 0L;
        for (Object item : selected) {
            installSize += ((Pkg) item).installSize;
        }
        return new InstallPlan(selected, missing, downloadSize, installSize);
    }

    // Reuses the previous root's dropbear host key, or generates a new one inside the root
    public final void setupSshKey(File root, Pkg pkg) throws IOException, InstallException {
        try {
            // Only the package named ssh gets a host key, and only when its extracted files did
            // not bring one.
            if (pkg.name.equals("ssh")) {
                File key = new File(root, "etc/dropbear/dropbear_ed25519_host_key");
                if (!key.isFile()) {
                    String current = readState().current;
                    File oldKey;
                    if (current != null) {
                        oldKey = new File(rootDir(current), "etc/dropbear/dropbear_ed25519_host_key");
                    } else {
                        oldKey = null;
                    }
                    File parent = key.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // The key from the currently active root is copied byte for byte, so the host
                    // identity carries over to the new version.
                    if (oldKey != null && oldKey.isFile()) {
                        if (!oldKey.exists()) {
                            throw new NoSuchFileException(oldKey, null, "The source file doesn't exist.");
                        }
                        if (key.exists() && !key.delete()) {
                            throw new FileAlreadyExistsException(oldKey, key,
                                    "Tried to overwrite the destination, but failed to delete it.");
                        }
                        if (!oldKey.isDirectory()) {
                            File keyParent = key.getParentFile();
                            if (keyParent != null) {
                                keyParent.mkdirs();
                            }
                            try (FileInputStream in = new FileInputStream(oldKey);
                                    FileOutputStream out = new FileOutputStream(key)) {
                                t2.b_2.e(in, out, 8192);
                            }
                            return;
                        }
                        if (!key.mkdirs()) {
                            throw new FileSystemException(oldKey, key, "Failed to create target directory.");
                        }
                    } else {
                        // With no earlier key, dropbearkey runs through runner with the key path
                        // inside the root; a false result fails with probe_ssh.
                        List command = CollectionsKt.listOf(new String[]{"/usr/bin/dropbearkey", "-t", "ed25519", "-f",
                                "/etc/dropbear/dropbear_ed25519_host_key"});
                        if (!(Boolean) this.runner.invoke(root, command)) {
                            throw new InstallException("probe_ssh");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Deletes all versions, cached chunks and the state file, then returns progress to idle;
     * holding the monitor keeps it from interleaving with other synchronized state access.
     */
    public final synchronized void reset() {
        FilesKt.deleteRecursively(new File(this.baseDir, "v"));
        FilesKt.deleteRecursively(this.cacheDir);
        this.stateFile.delete();
        this.progress = new Progress(null, 0L, 0L, null, null, null, 63);
    }

    // Switches back to the previous version if its root is still present
    public final synchronized boolean rollback() {
        InstallState state = readState();
        String previous = state.previous;
        if (previous == null) {
            return false;
        }
        // Returns false without changes when no previous version is recorded or its root directory
        // is gone.
        if (!rootDir(previous).isDirectory()) {
            return false;
        }
        JSONObject pkgs;
        try {
            // Package versions and caps come from the previous version's pkgs.json; if it cannot
            // be read both stay empty, but the rollback still goes ahead.
            pkgs = new JSONObject(FilesKt.readText(new File(this.baseDir, "v/" + previous + "/pkgs.json"), Charsets.UTF_8));
        } catch (Throwable e) {
            pkgs = new JSONObject();
        }
        JSONArray capsArray = pkgs.optJSONArray("_caps");
        List caps;
        if (capsArray != null) {
            IntRange range = RangesKt.until(0, capsArray.length());
            ArrayList capList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            caps = capList;
            Iterator iterator = range.iterator();
            while (((IntIterator) iterator).hasNext()) {
                capList.add(capsArray.optString(((IntIterator) iterator).nextInt()));
            }
        } else {
            caps = CollectionsKt.emptyList();
        }
        // _caps is removed so only package names remain as keys.
        pkgs.remove("_caps");
        String current = state.current;
        Sequence sequence = SequencesKt.asSequence(pkgs.keys());
        Map versions = new LinkedHashMap<>();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            versions.put(key, pkgs.optString((String) key));
        }
        // current and previous swap places, so a second rollback returns to the starting version;
        // the revoked flag is cleared.
        writeState(new InstallState(previous, current, versions, caps, false, System.currentTimeMillis()));
        return true;
    }

    public final File rootDir(String ver) {
        return new File(this.baseDir, "v/" + ver + "/root");
    }

    /**
     * Returns the live root only when a current version is set, is not flagged revoked and has a
     * root directory; otherwise null.
     */
    public final File currentRoot() {
        InstallState state = readState();
        String current = state.current;
        if (current != null && !state.revoked) {
            File root = rootDir(current);
            if (root.isDirectory()) {
                return root;
            }
        }
        return null;
    }

    /**
     * Parses state.json, turning a missing or unreadable file into an empty state with no
     * versions. cur and prev become null unless they pass ManifestUtil.isValidId.
     */
    public final synchronized InstallState readState() {
        InstallState state;
        try {
            JSONObject object = new JSONObject(FilesKt.readText(this.stateFile, Charsets.UTF_8));
            JSONObject pkgs = object.optJSONObject("pkgs");
            if (pkgs == null) {
                pkgs = new JSONObject();
            }
            String cur = object.optString("cur");
            String current = ManifestUtil.isValidId(cur) ? cur : null;
            String prev = object.optString("prev");
            String previous = ManifestUtil.isValidId(prev) ? prev : null;
            Sequence sequence = SequencesKt.asSequence(pkgs.keys());
            Map files = new LinkedHashMap<>();
            for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
                Object key = iterator.next();
                files.put(key, pkgs.optString((String) key));
            }
            JSONArray capsArray = object.optJSONArray("caps");
            List caps;
            if (capsArray != null) {
                IntRange range = RangesKt.until(0, capsArray.length());
                ArrayList capList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                caps = capList;
                Iterator iterator = range.iterator();
                while (((IntIterator) iterator).hasNext()) {
                    capList.add(capsArray.optString(((IntIterator) iterator).nextInt()));
                }
            } else {
                caps = CollectionsKt.emptyList();
            }
            boolean revoked = object.optBoolean("revoked", false);
            // A missing at field reads as 0.
            long at = object.optLong("at");
            state = new InstallState(current, previous, files, caps, revoked, at);
        } catch (Throwable e) {
            state = null;
        }
        InstallState empty = new InstallState(null, null, MapsKt.emptyMap(), CollectionsKt.emptyList(), false, 0L);
        return state == null ? empty : state;
    }

    /**
     * Serialises state with null versions stored as empty strings, writes it to state.json.tmp and
     * renames that over state.json, so the final name only receives a fully written file; a failed
     * rename throws "io".
     */
    public final synchronized void writeState(InstallState state) {
        try {
            this.baseDir.mkdirs();
            JSONObject object = new JSONObject();
            String current = state.current;
            JSONObject withCurrent = object.put("cur", current == null ? "" : current);
            String previous = state.previous;
            JSONObject json = withCurrent.put("prev", previous == null ? "" : previous)
                    .put("pkgs", new JSONObject(state.files)).put("caps", new JSONArray(state.caps))
                    .put("revoked", state.revoked).put("at", state.timestamp);
            File tmp = new File(this.baseDir, "state.json.tmp");
            FilesKt.writeText(tmp, json.toString(), Charsets.UTF_8);
            if (!tmp.renameTo(this.stateFile)) {
                throw new InstallException("io");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // undeclared; the method never returns, and its return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
