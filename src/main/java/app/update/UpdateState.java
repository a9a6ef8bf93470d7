/*
 * Immutable snapshot of the update process: a phase, the release involved, a progress value, an
 * error text and a silent flag. The no-argument constructor gives the idle state with no release,
 * zero progress and an empty error. copy$default derives new snapshots from an old one. toJson
 * embeds the release's own JSON when one is set.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class UpdateState {

    public final UpdatePhase phase;
    public final Release release;
    public final float progress;
    public final String error;
    public final boolean silent;

    public UpdateState() {
        this(UpdatePhase.IDLE, null, 0.0f, "", false);
    }

    public UpdateState(UpdatePhase phase, Release release, float progress, String error, boolean silent) {
        // Only phase is checked here, so release and error may be null through this constructor;
        // copy$default does reject a null error.
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.release = release;
        this.progress = progress;
        this.error = error;
        this.silent = silent;
    }

    /**
     * Kotlin-style copy: each set mask bit keeps the old value instead of the argument, with bit 1
     * for phase, 4 for progress, 8 for error and 16 for silent. Release is always carried over.
     * For example, mask 28 (4+8+16) changes only the phase.
     */
    public static UpdateState copy$default(UpdateState updateState, UpdatePhase updatePhase, float progress, String error, boolean silent, int mask) {
        if ((mask & 1) != 0) {
            updatePhase = updateState.phase;
        }
        UpdatePhase newPhase = updatePhase;
        Release release = updateState.release;
        if ((mask & 4) != 0) {
            progress = updateState.progress;
        }
        float newProgress = progress;
        if ((mask & 8) != 0) {
            error = updateState.error;
        }
        String newError = error;
        if ((mask & 16) != 0) {
            silent = updateState.silent;
        }
        boolean newSilent = silent;
        Intrinsics.checkNotNullParameter(newPhase, "phase");
        Intrinsics.checkNotNullParameter(newError, "error");
        return new UpdateState(newPhase, release, newProgress, newError, newSilent);
    }

    public final JSONObject toJson() {
        try {
            // org.json rejects a NaN or infinite progress with JSONException, which is rethrown
            // unchecked below.
            JSONObject put = new JSONObject().put("phase", this.phase.name()).put("progress", this.progress).put("error", this.error).put("silent", this.silent);
            Release release = this.release;
            if (release != null) {
                put.put("release", release.toJson());
            }
            Intrinsics.checkNotNullExpressionValue(put, "apply(...)");
            return put;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateState)) {
            return false;
        }
        UpdateState updateState = (UpdateState) obj;
        // Progress is compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return this.phase == updateState.phase && Intrinsics.areEqual(this.release, updateState.release) && Float.compare(this.progress, updateState.progress) == 0 && Intrinsics.areEqual(this.error, updateState.error) && this.silent == updateState.silent;
    }

    public final int hashCode() {
        int hash = this.phase.hashCode() * 31;
        Release release = this.release;
        return Boolean.hashCode(this.silent) + e1.a_2.e(e1.a_2.a(this.progress, (hash + (release == null ? 0 : release.hashCode())) * 31, 31), this.error, 31);
    }

    public final String toString() {
        return "State(phase=" + this.phase + ", release=" + this.release + ", progress=" + this.progress + ", error=" + this.error + ", silent=" + this.silent + ")";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
