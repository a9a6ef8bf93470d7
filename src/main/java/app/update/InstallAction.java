/*
 * A single shared UpdateAction instance that signals the install step; every InstallAction
 * compares equal to every other.
 */
package app.update;

import app.proxy.UpdateAction;

/** UI action message for installation flow. */
public final class InstallAction extends UpdateAction {
    public static final InstallAction INSTANCE = new InstallAction();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which accepts any InstallAction.
        return 1907831484;
    }

    public final String toString() {
        return "Install";
    }
}
