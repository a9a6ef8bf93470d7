/*
 * Pairs a non-null Release with a silent flag as an UpdateAction value; equality and hashing cover
 * both fields.
 */
package app.update;

import app.proxy.UpdateAction;

import kotlin.jvm.internal.Intrinsics;

/** Start message carrying the release and whether the update runs silently. */
public final class StartAction extends UpdateAction {
    public final boolean silent;
    public final Release release;

    public StartAction(Release release, boolean silent) {
        super();
        // Throws at construction on a null release, so release is never null later when hashCode
        // calls release.hashCode().
        Intrinsics.checkNotNullParameter(release, "release");
        this.release = release;
        this.silent = silent;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StartAction) {
                StartAction startAction = (StartAction) other;
                if (Intrinsics.areEqual(this.release, startAction.release) && this.silent == startAction.silent) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: with a release hash of 10 and silent true this gives 10 * 31 + 1231 = 1541.
        return Boolean.hashCode(this.silent) + (this.release.hashCode() * 31);
    }

    public final String toString() {
        return "Start(release=" + this.release + ", silent=" + this.silent + ")";
    }
}
