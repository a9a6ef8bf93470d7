/*
 * Runnable whose work depends on the mode fixed by its constructor. Mode 0 reads the process's
 * stderr to the end and discards it, mode 1 calls JobRunner.destroyProcess, and mode 2 or any
 * other value reads stdout to the end the same way. The one-argument constructor sets mode 2, the
 * JobRunner constructor sets mode 1 without keeping the runner, and the two-argument one takes any
 * mode. Read errors end the run silently.
 */
package app.keys;

import app.api.JobRunner;
import app.installer.ProotLaunch;

import java.io.InputStream;
import java.util.List;
import kotlin.ResultKt;

public final class StreamDrainer implements Runnable {
    public final int mode;
    public final Process process;

    public StreamDrainer(Process process) {
        this.mode = 2;
        List defaults = ProotLaunch.devPaths;
        this.process = process;
    }

    /**
     * SshLauncher uses this constructor with mode 0 to drain stderr.
     */
    public StreamDrainer(Process process, int i) {
        this.mode = i;
        this.process = process;
    }

    /**
     * The runner is not stored; the destroy in mode 1 goes through the static
     * JobRunner.destroyProcess.
     */
    public StreamDrainer(JobRunner runner, Process process) {
        this.mode = 1;
        this.process = process;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    InputStream is = this.process.getErrorStream();
                    byte[] buf = new byte[4096];
                    // The empty loop body reads until read returns -1 and drops the bytes, which
                    // keeps the pipe from filling.
                    do {
                    } while (is.read(buf) >= 0);
                    return;
                } catch (Throwable th) {
                    // The failure value is created and discarded, so an I/O error simply ends the
                    // thread.
                    ResultKt.createFailure(th);
                    return;
                }
            case 1:
                JobRunner.destroyProcess(this.process);
                return;
            case 2:
                try {
                    InputStream is2 = this.process.getInputStream();
                    byte[] buf2 = new byte[4096];
                    do {
                    } while (is2.read(buf2) >= 0);
                    return;
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                    return;
                }
            default:
                try {
                    InputStream is3 = this.process.getInputStream();
                    byte[] buf3 = new byte[4096];
                    do {
                    } while (is3.read(buf3) >= 0);
                    return;
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                    return;
                }
        }
    }
}
