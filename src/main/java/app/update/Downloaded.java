/*
 * A single UpdateAction with no fields: equals accepts any Downloaded instance, and the fixed hash
 * code and name make every such instance interchangeable.
 */
package app.update;

import app.proxy.UpdateAction;

public final class Downloaded extends UpdateAction {
    public static final Downloaded INSTANCE = new Downloaded();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Downloaded);
    }

    @Override
    public final int hashCode() {
        return 2044307046;
    }

    @Override
    public final String toString() {
        return "Downloaded";
    }
}
