/*
 * Immutable description of one published release: version name and code, SHA-256 digest, size,
 * download URL, notes, a minimum code and a signature. toJson writes the last two fields under the
 * short keys min and sig. isValid applies basic format checks, and equals, hashCode and toString
 * cover all eight fields.
 */
package app.update;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONException;
import org.json.JSONObject;

public final class Release {

    public final String versionName;
    public final int versionCode;
    public final String sha256;
    public final long size;
    public final String url;
    public final String notes;
    public final int minCode;
    public final String signature;

    public Release(String versionName, int versionCode, String sha256, long size, String url, String notes, int minCode, String signature) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.sha256 = sha256;
        this.size = size;
        this.url = url;
        this.notes = notes;
        this.minCode = minCode;
        this.signature = signature;
    }

    public final JSONObject toJson() throws JSONException {
        // Keys min and sig differ from the field names, so any reader of this JSON must use those
        // names.
        JSONObject put = new JSONObject().put("versionName", this.versionName).put("versionCode", this.versionCode).put("sha256", this.sha256).put("size", this.size).put("url", this.url).put("notes", this.notes).put("min", this.minCode).put("sig", this.signature);
        Intrinsics.checkNotNullExpressionValue(put, "put(...)");
        return put;
    }

    public final boolean isValid() {
        return this.versionCode > 0 && StringsKt.startsWith(this.url, "https://", false) && Pattern.compile("^[0-9a-f]{64}$").matcher(this.sha256).matches();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Release)) {
            return false;
        }
        Release release = (Release) obj;
        return Intrinsics.areEqual(this.versionName, release.versionName) && this.versionCode == release.versionCode && Intrinsics.areEqual(this.sha256, release.sha256) && this.size == release.size && Intrinsics.areEqual(this.url, release.url) && Intrinsics.areEqual(this.notes, release.notes) && this.minCode == release.minCode && Intrinsics.areEqual(this.signature, release.signature);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31 through the e1.a_2 helpers. A
        // null versionName or signature makes this throw NullPointerException.
        int hash = this.versionName.hashCode() * 31;
        int partial = e1.a_2.e(e1.a_2.e(e1.a_2.c(e1.a_2.e(e1.a_2.b(this.versionCode, hash, 31), this.sha256, 31), 31, this.size), this.url, 31), this.notes, 31);
        int withMin = e1.a_2.b(this.minCode, partial, 31);
        return this.signature.hashCode() + withMin;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Release(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", sha256=" + this.sha256 + ", size=" + this.size + ", url=" + this.url + ", notes=" + this.notes + ", minCode=" + this.minCode + ", signature=" + this.signature + ")";
    }
}
