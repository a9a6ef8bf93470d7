// Minified class R8 merged from the app's SSH key-line parsing (O, G), Compose key/size helpers and
// androidx.core's TypefaceCompatBaseImpl (B).
package e4;

import android.content.Context;
import android.graphics.Typeface;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import kotlin.Pair;

public class a_2 {
    /** Type and base64 of an authorized_keys line ("type base64 [comment]"), or null when it is not a supported key. */
    public static Pair O(String line) {
        String[] parts = line.trim().split("\\s+");
        if (parts.length < 2 || !app.keys.AuthorizedKeys.SUPPORTED_KEY_TYPES.contains(parts[0])) {
            return null;
        }
        try {
            // The key blob starts with its own type as an SSH string (uint32 length, then the name).
            ByteBuffer blob = ByteBuffer.wrap(Base64.getDecoder().decode(parts[1]));
            byte[] type = new byte[blob.getInt()];
            blob.get(type);
            if (!parts[0].equals(new String(type, StandardCharsets.US_ASCII)) || !blob.hasRemaining()) {
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return new Pair(parts[0], parts[1]);
    }

    /** The key's fingerprint as OpenSSH prints it: "SHA256:" and the unpadded base64 of the blob's SHA-256. */
    public static String G(String b64) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(b64));
        return "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(digest);
    }

    // Compose Key(nativeKeyCode): the key code in the high 32 bits.
    public static long e(int keyCode) {
        return (long) keyCode << 32;
    }

    // Compose IntSize.toSize(): width and height as packed floats.
    public static long b0(long size) {
        return ((long) Float.floatToRawIntBits((int) (size >> 32)) << 32)
                | (Float.floatToRawIntBits((int) size) & 0xFFFFFFFFL);
    }

    public Typeface B(Context context, s2.d_2[] fonts) {
        return null;
    }
}
