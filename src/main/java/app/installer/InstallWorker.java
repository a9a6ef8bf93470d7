/*
 * Runnable that takes chunks from a ConcurrentLinkedQueue one at a time and downloads each through
 * EnvManager.downloadChunk. It stops when the queue is empty or when the errors list is non-empty.
 * A failure is caught and appended to errors, which ends this loop and any other loop that reads
 * the same list. The cancel flag is passed through to downloadChunk. The lock, listener, plan,
 * arch, tag, installer and output go into a fresh ScopedTask for each chunk.
 */
package app.installer;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.event.ActionHandler;
import app.event.ScopedTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class InstallWorker implements Runnable {
    public final AtomicBoolean cancelled;
    public final EnvManager installer;
    public final Object lock;
    public final List errors;
    public final InstallPlan plan;
    public final Ref.LongRef listener;
    public final ConcurrentLinkedQueue tasks;
    public final String arch;
    public final String tag;
    public final ActionHandler sink;
    public final ActionHandler output;

    public InstallWorker(List errors, ConcurrentLinkedQueue tasks, EnvManager installer, ActionHandler sink, AtomicBoolean cancelled, Object lock, Ref.LongRef listener, InstallPlan plan, String arch, String tag, ActionHandler output) {
        this.errors = errors;
        this.tasks = tasks;
        this.installer = installer;
        this.sink = sink;
        this.cancelled = cancelled;
        this.lock = lock;
        this.listener = listener;
        this.plan = plan;
        this.arch = arch;
        this.tag = tag;
        this.output = output;
    }

    @Override
    public final void run() {
        EnvManager envManager = this.installer;
        ActionHandler sink = this.sink;
        AtomicBoolean cancelled = this.cancelled;
        Object lock = this.lock;
        Ref.LongRef listener = this.listener;
        InstallPlan installPlan = this.plan;
        String arch = this.arch;
        String tag = this.tag;
        ActionHandler output = this.output;
        while (true) {
            List errors = this.errors;
            // This check runs before each poll, so once any error is in the list, this worker
            // starts no further chunk.
            if (!errors.isEmpty()) {
                return;
            }
            // poll removes the head atomically, so when several workers share the queue, each
            // chunk goes to only one of them; null means the queue is drained.
            Chunk chunk = (Chunk) this.tasks.poll();
            if (chunk == null) {
                return;
            }
            Object result;
            try {
                envManager.downloadChunk(chunk, sink, cancelled, new ScopedTask(lock, listener, installPlan, arch, tag, envManager, output));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                // Every throwable is captured here rather than propagated, including Errors, so it
                // can be recorded instead of killing the thread.
                result = ResultKt.createFailure(th);
            }
            Throwable error = o3.i_2.a(result);
            if (error != null) {
                errors.add(error);
            }
        }
    }
}
