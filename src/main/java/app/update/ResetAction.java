/*
 * A single shared UpdateAction instance used as the reset message, which UpdateActionHandler
 * passes to transitionState for action 1.
 */
package app.update;

import app.proxy.UpdateAction;

/** UI action message for reset. */
public final class ResetAction extends UpdateAction {
    public static final ResetAction INSTANCE = new ResetAction();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed hash matches equals, under which all ResetAction objects are equal.
        return 854720176;
    }

    public final String toString() {
        return "Reset";
    }
}
