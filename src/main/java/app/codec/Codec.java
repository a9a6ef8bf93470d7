/*
 * Base64 text conversions, one shared SecureRandom, and the hex node id made from a public key.
 */
package app.codec;

import java.security.SecureRandom;
import java.util.Base64;

public final class Codec {
    public static final SecureRandom random = new SecureRandom();

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }

    /** The node id: the public key as lowercase hex. */
    public static String encodeNodeId(byte[] pub) {
        // Each byte becomes two lowercase hex digits: {0x0a, 0xff} gives "0aff".
        StringBuilder sb = new StringBuilder();
        for (byte b : pub) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
