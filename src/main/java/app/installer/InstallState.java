/*
 * Immutable snapshot of install state: current and previous version strings, a files map, a caps
 * list, a revoked flag and a timestamp. current and previous may be null. hashCode dereferences
 * files and caps directly, so those two must be non-null.
 */
package app.installer;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class InstallState {
    public final List caps;
    public final String current;
    public final Map files;
    public final String previous;
    public final boolean revoked;
    public final long timestamp;

    public InstallState(String current, String previous, Map files, List caps, boolean revoked, long timestamp) {
        this.current = current;
        this.previous = previous;
        this.files = files;
        this.caps = caps;
        this.revoked = revoked;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallState)) {
            return false;
        }
        InstallState that = (InstallState) other;
        // Intrinsics.areEqual tolerates null, so two states whose current or previous is null on
        // both sides still compare equal.
        return Intrinsics.areEqual(this.current, that.current) && Intrinsics.areEqual(this.previous, that.previous) && Intrinsics.areEqual(this.files, that.files) && Intrinsics.areEqual(this.caps, that.caps) && this.revoked == that.revoked && this.timestamp == that.timestamp;
    }

    public final int hashCode() {
        String current = this.current;
        // A null current or previous contributes 0, which matches the null-tolerant equals above.
        int hashCode = (current == null ? 0 : current.hashCode()) * 31;
        String previous = this.previous;
        return Long.hashCode(this.timestamp) + e1.a_2.d((this.caps.hashCode() + ((this.files.hashCode() + ((hashCode + (previous != null ? previous.hashCode() : 0)) * 31)) * 31)) * 31, 31, this.revoked);
    }

    public final String toString() {
        return "State(cur=" + this.current + ", prev=" + this.previous + "" + this.files + ", caps=" + this.caps + ", revoked=" + this.revoked + "" + this.timestamp + ")";
    }
}
