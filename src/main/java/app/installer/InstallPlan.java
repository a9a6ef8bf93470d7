/*
 * Immutable result of planning an install: lists of present and missing items, plus a download
 * size and an install time. Equality compares both lists element by element in order, and both
 * numbers. All four fields feed hashCode, so the lists must be non-null, and they must not change
 * while a plan is used as a hash key.
 */
package app.installer;

import java.util.ArrayList;

public final class InstallPlan {
    public final long downloadSize;
    public final long installTime;
    public final ArrayList missing;
    public final ArrayList present;

    public InstallPlan(ArrayList present, ArrayList missing, long downloadSize, long installTime) {
        this.present = present;
        this.missing = missing;
        this.downloadSize = downloadSize;
        this.installTime = installTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallPlan)) {
            return false;
        }
        InstallPlan that = (InstallPlan) other;
        return this.present.equals(that.present) && this.missing.equals(that.missing) && this.downloadSize == that.downloadSize && this.installTime == that.installTime;
    }

    public final int hashCode() {
        return Long.hashCode(this.installTime) + e1.a_2.c((this.missing.hashCode() + (this.present.hashCode() * 31)) * 31, 31, this.downloadSize);
    }

    public final String toString() {
        return "" + this.present + ", missing=" + this.missing + ", download=" + this.downloadSize + ", install=" + this.installTime + ")";
    }
}
