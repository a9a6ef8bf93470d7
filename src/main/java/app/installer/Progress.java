/*
 * Immutable progress report holding a phase, done and total counts, and reason, detail and note
 * text, with a derived integer percentage.
 */
package app.installer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class Progress {
    public final long done;
    public final String detail;
    public final String note;
    public final String phase;
    public final String reason;
    public final long total;

    /**
     * Each set bit of defaults replaces an argument with a fallback: 1 sets phase to idle, 2 sets
     * done to 0, 4 sets total to 0, and 8, 16 and 32 set reason, detail and note to empty text.
     * For example, defaults 6 keeps phase and the texts but zeroes both counts. detail is checked
     * for null only after this defaulting.
     */
    public Progress(String phase, long done, long total, String reason, String detail, String note, int defaults) {
        phase = (defaults & 1) != 0 ? "idle" : phase;
        done = (defaults & 2) != 0 ? 0L : done;
        total = (defaults & 4) != 0 ? 0L : total;
        reason = (defaults & 8) != 0 ? "" : reason;
        detail = (defaults & 16) != 0 ? "" : detail;
        Intrinsics.checkNotNullParameter(detail, "");
        note = (defaults & 32) != 0 ? "" : note;
        this.phase = phase;
        this.done = done;
        this.total = total;
        this.reason = reason;
        this.detail = detail;
        this.note = note;
    }

    /**
     * Integer percentage of done over total, rounded down. For example, 50 of 200 gives 25 and 199
     * of 200 gives 99. A total of 0 or less gives 0, and done above total is capped at 100.
     */
    public final int percent() {
        long total = this.total;
        if (total <= 0) {
            return 0;
        }
        return RangesKt.coerceIn((int) ((this.done * 100) / total), 0, 100);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress that = (Progress) other;
        return Intrinsics.areEqual(this.phase, that.phase) && this.done == that.done && this.total == that.total && Intrinsics.areEqual(this.reason, that.reason) && Intrinsics.areEqual(this.detail, that.detail) && Intrinsics.areEqual(this.note, that.note);
    }

    public final int hashCode() {
        return this.note.hashCode() + e1.a_2.e(e1.a_2.e(e1.a_2.c(e1.a_2.c(this.phase.hashCode() * 31, 31, this.done), 31, this.total), this.reason, 31), this.detail, 31);
    }

    public final String toString() {
        return "Progress(phase=" + this.phase + ", done=" + this.done + ", total=" + this.total + ", why=" + this.reason + "" + this.detail + "" + this.note + ")";
    }
}
