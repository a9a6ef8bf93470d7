/*
 * Wraps a float progress value as an UpdateAction value compared by that float.
 */
package app.update;

import app.proxy.UpdateAction;

/** Data model for download progress state. */
public final class ProgressState extends UpdateAction {
    public final float progress;

    public ProgressState(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressState)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.progress, ((ProgressState) other).progress) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    public final String toString() {
        return "Progress(p=" + this.progress + ")";
    }
}
