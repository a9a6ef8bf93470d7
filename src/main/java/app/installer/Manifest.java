/*
 * Immutable manifest header: a version, a minimum and an optional maximum shell version, alpine
 * and src strings, and an abis map that LinkedHashMap keeps in insertion order.
 */
package app.installer;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class Manifest {
    public final LinkedHashMap abis;
    public final String alpine;
    public final String maxShell;
    public final String minShell;
    public final String src;
    public final String ver;

    public Manifest(String ver, String minShell, String maxShell, String alpine, String src, LinkedHashMap abis) {
        this.ver = ver;
        this.minShell = minShell;
        this.maxShell = maxShell;
        this.alpine = alpine;
        this.src = src;
        this.abis = abis;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Manifest)) {
            return false;
        }
        Manifest that = (Manifest) other;
        // Only maxShell goes through the null-safe comparison. ver, minShell, alpine, src and abis
        // are called directly, so they must be non-null or equals throws NullPointerException.
        return this.ver.equals(that.ver) && this.minShell.equals(that.minShell) && Intrinsics.areEqual(this.maxShell, that.maxShell) && this.alpine.equals(that.alpine) && this.src.equals(that.src) && this.abis.equals(that.abis);
    }

    public final int hashCode() {
        int hash = e1.a_2.e(this.ver.hashCode() * 31, this.minShell, 31);
        String maxShell = this.maxShell;
        // Mirrors equals: only maxShell may be null, and it then contributes 0. The abis
        // contribution does not depend on insertion order, because Map.hashCode sums its entry
        // hashes.
        return this.abis.hashCode() + e1.a_2.e(e1.a_2.e((hash + (maxShell == null ? 0 : maxShell.hashCode())) * 31, this.alpine, 31), this.src, 31);
    }

    public final String toString() {
        return "Manifest(ver=" + this.ver + ", minShell=" + this.minShell + ", maxShell=" + this.maxShell + ", alpine=" + this.alpine + ", src=" + this.src + ", abis=" + this.abis + ")";
    }
}
