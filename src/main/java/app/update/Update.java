/*
 * An immutable UpdateEvent that carries a Release and a force flag; equality and hashing cover
 * both fields.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Update extends UpdateEvent {
    public final boolean force;
    public final Release release;

    public Update(Release updateInfo, boolean force) {
        this.release = updateInfo;
        this.force = force;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Update)) {
            return false;
        }
        Update update = (Update) obj;
        return Intrinsics.areEqual(this.release, update.release) && this.force == update.force;
    }

    @Override
    public final int hashCode() {
        // Example: a release that hashes to 10 with force true gives 10 * 31 +
        // Boolean.hashCode(true), which is 310 + 1231 = 1541. Here release must be non-null,
        // although equals accepts a null release through areEqual.
        return Boolean.hashCode(this.force) + (this.release.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Update(r=" + this.release + ", force=" + this.force + ")";
    }
}
