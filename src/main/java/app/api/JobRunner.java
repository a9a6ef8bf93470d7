package app.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.event.SettingsStore;

public final class JobRunner {
    public final Context ctx;

    public JobRunner(Context ctx) {
        this.ctx = ctx;
    }

    /** Measures the node's files again (the size the wipe text shows). */
    public void recomputeUsage() {
        SettingsStore.INSTANCE.load(ctx);
    }

    /** Ends the process: a polite stop, then a forced one after 2 s. */
    public static void destroyProcess(Process process) {
        process.destroy();
        try {
            if (process.waitFor(2, TimeUnit.SECONDS)) return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        process.destroyForcibly();
    }
}
