/*
 * Value pairing a hash string with a byte size; two chunks are equal only when both match, and
 * hash must be non-null because hashCode calls it directly.
 */
package app.installer;

import kotlin.jvm.internal.Intrinsics;

public final class Chunk {
    public final String hash;
    public final long size;

    public Chunk(String hash, long size) {
        this.hash = hash;
        this.size = size;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Chunk)) {
            return false;
        }
        Chunk that = (Chunk) other;
        return Intrinsics.areEqual(this.hash, that.hash) && this.size == that.size;
    }

    public final int hashCode() {
        return Long.hashCode(this.size) + (this.hash.hashCode() * 31);
    }

    public final String toString() {
        return "Chunk(h=" + this.hash + "" + this.size + ")";
    }
}
