/*
 * Builds the command line and environment for running a command inside a proot guest root
 * filesystem, and checks an argument list for host binds of system locations. buildArgs produces
 * the list that areBindsSafe can scan before launch, and buildEnv supplies the variables that
 * proot and the guest shell read.
 */
package app.installer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProotLaunch {
    /**
     * Host device nodes bound one-to-one into the guest by buildArgs; none of them is under a
     * systemPaths entry, so areBindsSafe accepts them.
     */
    public static final List<String> devPaths = CollectionsKt.listOf(new String[]{"/dev/null", "/dev/zero", "/dev/random", "/dev/urandom", "/dev/tty", "/dev/ptmx", "/dev/pts"});
    /**
     * Host prefixes that areBindsSafe matches against; "/data" also covers "/data/data" and
     * "/data/user", which that method then exempts.
     */
    public static final List<String> systemPaths = CollectionsKt.listOf(new String[]{"/dev/binder", "/dev/hwbinder", "/dev/vndbinder", "/system", "/vendor", "/data", "/sdcard", "/storage", "/apex", "/product", "/odm", "/mnt"});

    /**
     * Options come first and the inner command last, because proot takes everything after its
     * options as the program to run; relDir is relative to the guest work directory, so "" gives
     * "-w /root/work" and "src/app" gives "-w /root/work/src/app".
     */
    public static ArrayList<String> buildArgs(NativePaths paths, File root, File home, String relDir, List<String> inner, List<Pair> extraBinds) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(home, "home");
        Intrinsics.checkNotNullParameter(inner, "inner");
        Intrinsics.checkNotNullParameter(extraBinds, "extraBinds");
        ArrayList args = CollectionsKt.arrayListOf(new String[]{paths.proot.getAbsolutePath(), "--kill-on-exit", "-0", "--link2symlink", "-r", root.getAbsolutePath()});
        Iterator<String> it = devPaths.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(args, CollectionsKt.listOf(new String[]{"-b", it.next()}));
        }
        CollectionsKt.addAll(args, CollectionsKt.listOf(new String[]{"-b", "/proc", "-b", "/sys", "-b", "/proc/self/fd:/dev/fd", "-b", "/proc/self/fd/0:/dev/stdin", "-b", "/proc/self/fd/1:/dev/stdout", "-b", "/proc/self/fd/2:/dev/stderr"}));
        // The home directory is always mounted at /root/work, the base that the -w option below
        // builds on.
        CollectionsKt.addAll(args, CollectionsKt.listOf(new String[]{"-b", home.getAbsolutePath() + ":/root/work"}));
        for (Pair pair : extraBinds) {
            // Each pair binds a host File to a guest path, so a file at /x/y paired with "/opt"
            // becomes "-b" followed by "/x/y:/opt".
            CollectionsKt.addAll(args, CollectionsKt.listOf(new String[]{"-b", ((File) pair.getFirst()).getAbsolutePath() + ":" + ((String) pair.getSecond())}));
        }
        CollectionsKt.addAll(args, CollectionsKt.listOf(new String[]{"-w", relDir.length() == 0 ? "/root/work" : "/root/work/".concat(relDir)}));
        CollectionsKt.addAll(args, inner);
        return args;
    }

    public static LinkedHashMap<String, String> buildEnv(NativePaths paths, File filesDir, Map<String, String> extra, String termVar) {
        Map env = MapsKt.mapOf(new Pair[]{new Pair("PROOT_LOADER", paths.loader.getAbsolutePath()), new Pair("PROOT_TMP_DIR", filesDir.getAbsolutePath()), new Pair("PROOT_NO_SECCOMP", "1"), new Pair("PATH", "/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin"), new Pair("HOME", "/root"), new Pair("TMPDIR", "/tmp"), new Pair("LANG", "C.UTF-8"), new Pair("TERM", termVar), new Pair("YOUOS_NODE", "android-linux")});
        File file = paths.loader32;
        if (file != null) {
            env.put("PROOT_LOADER_32", file.getAbsolutePath());
        }
        LinkedHashMap<String, String> result = new LinkedHashMap<>(env);
        // extra is applied last, so its keys replace the defaults above; an extra TERM, for
        // example, wins over termVar.
        result.putAll(extra);
        return result;
    }

    /** Rejects binds of system paths, except app-private data directories. */
    public static boolean areBindsSafe(ArrayList<String> args) {
        for (int i = 0; i < args.size(); i++) {
            if (Intrinsics.areEqual(args.get(i), "-b")) {
                int next = i + 1;
                if (next < args.size()) {
                    // The host part is the text before the first ':', or the whole argument when
                    // there is none; "/sdcard/x:/mnt" gives "/sdcard/x", which matches "/sdcard"
                    // and returns false, while "/data/data/pkg/files:/root" matches "/data" but is
                    // exempt.
                    String hostPath = StringsKt.substringBefore(args.get(next), ':', args.get(next));
                    List<String> list = systemPaths;
                    if (list == null || !list.isEmpty()) {
                        for (String systemPath : list) {
                            // A match needs the exact name or a '/' boundary, so "/datax" does not
                            // count as being under "/data".
                            if (!hostPath.equals(systemPath) && !StringsKt.startsWith(hostPath, systemPath + "/", false)) {
                                continue;
                            }
                            if (!StringsKt.startsWith(hostPath, "/data/data/", false) && !StringsKt.startsWith(hostPath, "/data/user/", false)) {
                                return false;
                            }
                            // The first matching prefix decides; an exempt path ends the search
                            // for this argument and the scan moves on to the next "-b".
                            break;
                        }
                    }
                }
            }
        }
        return true;
    }
}
