/*
 * Immutable value describing one release channel: a version id, the minimum and optional maximum
 * shell version, and a rollout percentage. When ManifestUtil.parseChannel builds it, ver has
 * passed isValidId, minShell is always set, and rollout lies in 0..100. Equality and hashing cover
 * all four fields.
 */
package app.installer;

import kotlin.jvm.internal.Intrinsics;

public final class Channel {
    public final String maxShell;
    public final String minShell;
    public final int rollout;
    public final String ver;

    public Channel(String ver, String minShell, String maxShell, int rollout) {
        this.ver = ver;
        this.minShell = minShell;
        this.maxShell = maxShell;
        this.rollout = rollout;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Channel)) {
            return false;
        }
        Channel that = (Channel) other;
        return Intrinsics.areEqual(this.ver, that.ver) && Intrinsics.areEqual(this.minShell, that.minShell) && Intrinsics.areEqual(this.maxShell, that.maxShell) && this.rollout == that.rollout;
    }

    public final int hashCode() {
        // ver and minShell are dereferenced directly here, so they must be non-null; only maxShell
        // may be null, and a null maxShell contributes 0.
        int hash = e1.a_2.e(this.ver.hashCode() * 31, this.minShell, 31);
        String maxShell = this.maxShell;
        return Integer.hashCode(this.rollout) + ((hash + (maxShell == null ? 0 : maxShell.hashCode())) * 31);
    }

    public final String toString() {
        return "Channel(ver=" + this.ver + ", minShell=" + this.minShell + ", maxShell=" + this.maxShell + ", rollout=" + this.rollout + ")";
    }
}
