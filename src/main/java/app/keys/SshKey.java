/*
 * Immutable value for one SSH public key: its type, base64 body, an optional name, a fingerprint
 * and an added value. Equality and hashing cover all five fields.
 */
package app.keys;


import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class SshKey {
    public final String b64;
    public final long added;
    public final String fingerprint;
    public final String name;
    public final String type;

    /**
     * type, b64 and fp are checked non-null, but name is not, so it may be null.
     */
    public SshKey(String type, String b64, String name, String fp, long added) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(b64, "b64");
        Intrinsics.checkNotNullParameter(fp, "fp");
        this.type = type;
        this.b64 = b64;
        this.name = name;
        this.fingerprint = fp;
        this.added = added;
    }

    // The serialised form leaves out the key material itself.
    public final JSONObject toJson() throws JSONException {
        // With org.json, putting a null name removes the key, so a key with no name serialises
        // without a "name" field.
        return new JSONObject().put("type", this.type).put("fp", this.fingerprint).put("name", this.name).put("added", this.added);
    }

    /**
     * The same instance is equal at once. Otherwise every string field is compared null-safely and
     * added with ==.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SshKey)) {
                return false;
            }
            SshKey sshKey = (SshKey) obj;
            if (!Intrinsics.areEqual(this.type, sshKey.type) || !Intrinsics.areEqual(this.b64, sshKey.b64) || !Intrinsics.areEqual(this.name, sshKey.name) || !Intrinsics.areEqual(this.fingerprint, sshKey.fingerprint) || this.added != sshKey.added) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Mixes all five fields that equals compares, so equal keys always get equal hashes.
        return Long.hashCode(this.added) + e1.a_2.e(e1.a_2.e(e1.a_2.e(this.type.hashCode() * 31, this.b64, 31), this.name, 31), this.fingerprint, 31);
    }

    public final String toString() {
        return "Key(type=" + this.type + ", b64=" + this.b64 + ", name=" + this.name + ", fp=" + this.fingerprint + ", added=" + this.added + ")";
    }
}
