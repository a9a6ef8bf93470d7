/*
 * Running total of regular-file bytes counted by extract.
 */
package app.installer;

public final class TarProgress {
    public long bytesWritten;
}
