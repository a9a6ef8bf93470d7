/*
 * Moves bytes in one direction between a process and a ChunkQueue. Mode 0 takes chunks from the
 * queue and writes them to the process's stdin; any other mode reads stdout in chunks of up to 16
 * KiB and offers them to the queue. An exception ends the loop, and its failure value is
 * discarded.
 */
package app.keys;

import app.api.ChunkQueue;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import kotlin.ResultKt;

public final class StreamPump implements Runnable {
    public final int mode;
    public final Process process;
    public final ChunkQueue queue;

    public StreamPump(Process process, ChunkQueue q, int mode) {
        this.mode = mode;
        this.process = process;
        this.queue = q;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Feeds queued input into the process until the queue yields null.
                Process p = this.process;
                ChunkQueue q = this.queue;
                try {
                    OutputStream os = p.getOutputStream();
                    while (true) {
                        // Each poll waits up to 1000 ms. Empty arrays are skipped and polling
                        // continues, and only null ends the loop.
                        byte[] buf = q.poll(1000L);
                        if (buf == null) {
                            break;
                        }
                        if (buf.length != 0) {
                            os.write(buf);
                            // Flushing after each chunk keeps it from sitting in a buffer while
                            // the process waits for it.
                            os.flush();
                        }
                    }
                    // Closing stdin after the null marks the end of input for the process.
                    os.close();
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
            default:
                // Forwards process output until the stream ends or the queue refuses a chunk.
                Process p2 = this.process;
                ChunkQueue q2 = this.queue;
                try {
                    InputStream is = p2.getInputStream();
                    // The buffer is reused on every read, so each chunk is copied to its exact
                    // length. A read of 5 bytes gives a 5-byte array.
                    byte[] buf2 = new byte[16384];
                    while (true) {
                        int n = is.read(buf2);
                        if (n < 0) {
                            return;
                        }
                        if (n > 0) {
                            byte[] chunk = Arrays.copyOf(buf2, n);
                            // When the queue refuses a chunk, reading stops, and this thread reads
                            // no more of the output.
                            if (!q2.offer(chunk)) {
                                return;
                            }
                        }
                    }
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                    return;
                }
        }
    }
}
