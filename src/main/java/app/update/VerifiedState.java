/*
 * Carries a verification outcome flag with an optional reason as an UpdateAction value; both
 * fields take part in equality and hashing.
 */
package app.update;

import app.proxy.UpdateAction;

import kotlin.jvm.internal.Intrinsics;

/** Data model for verified state. */
public final class VerifiedState extends UpdateAction {
    public final boolean ok;
    public final String reason;

    public VerifiedState(String reason, boolean ok) {
        this.ok = ok;
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifiedState)) {
            return false;
        }
        VerifiedState verifiedState = (VerifiedState) other;
        // ok is compared first, so objects that differ only in ok are unequal whatever their
        // reasons.
        if (this.ok != verifiedState.ok) {
            return false;
        }
        // Null reasons compare equal through Intrinsics.areEqual, which matches the 0 used for a
        // null reason in hashCode.
        if (!Intrinsics.areEqual(this.reason, verifiedState.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as Boolean.hashCode(ok) * 31 + reason.hashCode(), with 0 for a null reason.
        return (this.reason == null ? 0 : this.reason.hashCode()) + (Boolean.hashCode(this.ok) * 31);
    }

    public final String toString() {
        return "Verified(ok=" + this.ok + ", reason=" + this.reason + ")";
    }
}
