/*
 * Holds a failure reason as an UpdateAction value whose equality and hashing depend only on that
 * reason string.
 */
package app.update;

import app.proxy.UpdateAction;

import kotlin.jvm.internal.Intrinsics;

/** Data model for a failed update state. */
public final class FailState extends UpdateAction {
    public final String reason;

    public FailState(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailState)) {
            return false;
        }
        FailState failState = (FailState) other;
        // Intrinsics.areEqual treats two null reasons as equal, so FailState(null) equals another
        // FailState(null).
        if (!Intrinsics.areEqual(this.reason, failState.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls reason.hashCode() directly, so hashing needs a non-null reason, unlike equals.
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Fail(reason=" + this.reason + ")";
    }
}
