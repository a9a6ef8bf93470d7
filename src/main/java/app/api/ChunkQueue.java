package app.api;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Byte chunks between a session and its process: poll gives an empty chunk on timeout, null once closed and drained. */
public final class ChunkQueue {
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>(256);
    public volatile boolean closed;

    public byte[] poll(long timeoutMs) {
        try {
            byte[] chunk = closed ? queue.poll() : queue.poll(timeoutMs, TimeUnit.MILLISECONDS);
            return chunk != null ? chunk : closed && queue.isEmpty() ? null : new byte[0];
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** Waits for room; false once closed. */
    public boolean offer(byte[] chunk) {
        try {
            while (!closed) {
                if (queue.offer(chunk, 100, TimeUnit.MILLISECONDS)) return true;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    public void close() {
        closed = true;
    }
}
