/*
 * Immutable package record: a name and version, dependency names, install and download sizes, a
 * sha256 string, a Chunk list, caps, and probeNames and probeSigs lists. ManifestUtil.collectDeps
 * finds packages by name and follows deps, and flattenCaps merges caps across packages.
 */
package app.installer;

import java.util.ArrayList;

public final class Pkg {
    public final String name;
    public final ArrayList caps;
    public final ArrayList chunks;
    public final ArrayList deps;
    public final long installSize;
    public final ArrayList probeNames;
    public final ArrayList probeSigs;
    public final String sha256;
    public final long size;
    public final String version;

    public Pkg(String name, String version, ArrayList deps, long installSize, long size, String sha256, ArrayList chunks, ArrayList caps, ArrayList probeNames, ArrayList probeSigs) {
        this.name = name;
        this.version = version;
        this.deps = deps;
        this.installSize = installSize;
        this.size = size;
        this.sha256 = sha256;
        this.chunks = chunks;
        this.caps = caps;
        this.probeNames = probeNames;
        this.probeSigs = probeSigs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pkg)) {
            return false;
        }
        Pkg pkg = (Pkg) other;
        // Every field takes part in equality, with lists compared element by element in order, so
        // two records that differ only in the order of caps are not equal. The strings and lists
        // are called directly, so none of them may be null.
        return this.name.equals(pkg.name) && this.version.equals(pkg.version) && this.deps.equals(pkg.deps) && this.installSize == pkg.installSize && this.size == pkg.size && this.sha256.equals(pkg.sha256) && this.chunks.equals(pkg.chunks) && this.caps.equals(pkg.caps) && this.probeNames.equals(pkg.probeNames) && this.probeSigs.equals(pkg.probeSigs);
    }

    public final int hashCode() {
        return this.probeSigs.hashCode() + ((this.probeNames.hashCode() + ((this.caps.hashCode() + ((this.chunks.hashCode() + e1.a_2.e(e1.a_2.c(e1.a_2.c((this.deps.hashCode() + e1.a_2.e(this.name.hashCode() * 31, this.version, 31)) * 31, 31, this.installSize), 31, this.size), this.sha256, 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Pkg(id=" + this.name + "" + this.version + ", need=" + this.deps + ", inst=" + this.installSize + ", size=" + this.size + ", sha256=" + this.sha256 + ", chunks=" + this.chunks + ", caps=" + this.caps + ", probe=" + this.probeNames + "" + this.probeSigs + ")";
    }
}
