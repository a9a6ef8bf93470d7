package app.event;

import android.content.Context;

import java.io.File;

/** The node's relay status and the size of its files (Kotlin object). */
public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    public static final SettingsStore instance = INSTANCE;
    /** "online" while the relay is connected. */
    public static volatile String status;
    /** Set to status at each change; the devices section reads it, so that the change redraws it. */
    public static final e0.l1_2 link = new e0.l1_2(null);
    /** Bytes under files/node, as of the last load. */
    public long nodeSize;

    public SettingsStore load(Context ctx) {
        nodeSize = size(new File(ctx.getApplicationContext().getFilesDir(), "node"));
        return this;
    }

    private static long size(File file) {
        long total = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
