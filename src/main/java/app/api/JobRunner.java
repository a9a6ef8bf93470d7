package app.api;

import java.util.concurrent.TimeUnit;

public final class JobRunner {
    public void recomputeUsage() {
        throw new UnsupportedOperationException("The node: on and jobs switches, the service decision, and the relay that carries paired devices' requests");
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
