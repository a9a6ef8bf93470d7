/*
 * Immutable value holding an off flag, a revokedList set, and optional stable and beta Channel
 * entries. Equality compares all four fields. revokedList must be non-null because hashCode calls
 * it directly.
 */
package app.installer;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class Latest {
    public final Channel beta;
    public final boolean off;
    public final Set revokedList;
    public final Channel stable;

    public Latest(boolean off, Set revokedList, Channel stable, Channel beta) {
        this.off = off;
        this.revokedList = revokedList;
        this.stable = stable;
        this.beta = beta;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Latest)) {
            return false;
        }
        Latest that = (Latest) other;
        return this.off == that.off && Intrinsics.areEqual(this.revokedList, that.revokedList) && Intrinsics.areEqual(this.stable, that.stable) && Intrinsics.areEqual(this.beta, that.beta);
    }

    public final int hashCode() {
        // off, revokedList, stable and beta are mixed in that order with multiplier 31, and a null
        // channel adds 0. With both channels null, the result is ((h(off)*31 +
        // h(revokedList))*31)*31.
        int hashCode = Boolean.hashCode(this.off) * 31;
        int hashCode2 = (this.revokedList.hashCode() + hashCode) * 31;
        Channel stable = this.stable;
        int hashCode3 = (hashCode2 + (stable == null ? 0 : stable.hashCode())) * 31;
        Channel beta = this.beta;
        return hashCode3 + (beta != null ? beta.hashCode() : 0);
    }

    public final String toString() {
        return "Latest(off=" + this.off + ", revoked=" + this.revokedList + ", stable=" + this.stable + ", beta=" + this.beta + ")";
    }
}
