/*
 * Adds each chunk of bytes a download worker receives to a total shared by all workers, then
 * publishes the resulting progress. The sum and the installer's progress field change together
 * under lock, so workers that share that lock cannot lose an addition or publish a stale total.
 * output is told after the lock is released.
 */
package app.event;

import app.installer.EnvManager;
import app.installer.InstallPlan;
import app.installer.Progress;
import kotlin.jvm.internal.Ref;

/** Counts one download worker's bytes into the shared total and reports the download progress. */
public final class ScopedTask {
    public final Object lock;
    public final Ref.LongRef shared;
    public final InstallPlan plan;
    public final String ver;
    public final String channel;
    public final EnvManager installer;
    public final ActionHandler output;

    public ScopedTask(Object lock, Ref.LongRef shared, InstallPlan plan, String ver, String channel, EnvManager installer, ActionHandler output) {
        this.lock = lock;
        this.shared = shared;
        this.plan = plan;
        this.ver = ver;
        this.channel = channel;
        this.installer = installer;
        this.output = output;
    }

    public void invoke(long bytes) {
        Progress progress;
        synchronized (lock) {
            shared.element += bytes;
            // For example, a running total of 3000 plus a 500-byte chunk gives
            // Progress("download", 3500, plan.downloadSize, ...).
            progress = new Progress("download", shared.element, plan.downloadSize, null, ver, channel, 8);
            installer.progress = progress;
        }
        // Called outside the lock, so a slow listener does not hold up other workers' counting.
        output.invoke(progress);
    }
}
