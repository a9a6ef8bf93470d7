package app.event;

import java.io.InputStream;

import app.api.ChunkQueue;

/** A streaming session: the output it reads from and the queue that output is forwarded into. */
public final class SessionState {
    public final InputStream stdoutLog;
    public final ChunkQueue stderrLog;

    public SessionState(InputStream stdoutLog, ChunkQueue stderrLog) {
        this.stdoutLog = stdoutLog;
        this.stderrLog = stderrLog;
    }
}
