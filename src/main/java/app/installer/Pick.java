/*
 * Immutable triple of offer, why and need strings. offer may be null and then hashes as 0. why and
 * need must be non-null, since hashCode uses them directly. Equality compares all three with
 * null-safe checks.
 */
package app.installer;

import kotlin.jvm.internal.Intrinsics;

public final class Pick {
    public final String need;
    public final String offer;
    public final String why;

    public Pick(String offer, String why, String need) {
        this.offer = offer;
        this.why = why;
        this.need = need;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pick)) {
            return false;
        }
        Pick that = (Pick) other;
        return Intrinsics.areEqual(this.offer, that.offer) && Intrinsics.areEqual(this.why, that.why) && Intrinsics.areEqual(this.need, that.need);
    }

    public final int hashCode() {
        String offer = this.offer;
        return this.need.hashCode() + e1.a_2.e((offer == null ? 0 : offer.hashCode()) * 31, this.why, 31);
    }

    public final String toString() {
        return "Pick(offer=" + this.offer + ", why=" + this.why + ", need=" + this.need + ")";
    }
}
