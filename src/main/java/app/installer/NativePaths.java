/*
 * Immutable trio of files named proot, loader and loader32. Only loader32 may be null, because
 * hashCode dereferences the other two directly. Equality compares the three File paths with
 * null-safe checks. A null loader32 contributes 0 to the hash, so two instances without it match
 * whenever proot and loader are equal.
 */
package app.installer;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class NativePaths {
    public final File loader;
    public final File loader32;
    public final File proot;

    public NativePaths(File proot, File loader, File loader32) {
        this.proot = proot;
        this.loader = loader;
        this.loader32 = loader32;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativePaths)) {
            return false;
        }
        NativePaths that = (NativePaths) other;
        return Intrinsics.areEqual(this.proot, that.proot) && Intrinsics.areEqual(this.loader, that.loader) && Intrinsics.areEqual(this.loader32, that.loader32);
    }

    public final int hashCode() {
        int hashCode = this.proot.hashCode() * 31;
        int hashCode2 = (this.loader.hashCode() + hashCode) * 31;
        File loader32 = this.loader32;
        return hashCode2 + (loader32 == null ? 0 : loader32.hashCode());
    }

    public final String toString() {
        return "Native(proot=" + this.proot + ", loader=" + this.loader + ", loader32=" + this.loader32 + ")";
    }
}
