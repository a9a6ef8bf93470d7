/*
 * Implements Ed25519 with plain BigInteger arithmetic modulo 2^255 - 19. Points are decoded from
 * 32-byte little-endian encodings, added with one unified extended-coordinate formula, multiplied
 * by double-and-add and encoded back. verifySignature ties these together: it decodes the key and
 * R, hashes R, key and message with SHA-512 reduced by the group order, and checks that [s]B
 * equals R + [h]A. keyPairFromSeed derives only the clamped secret scalar.
 */
package app.api;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** Ed25519 (RFC 8032) over BigInteger; points are extended coordinates {X, Y, Z, T}. */
public final class Ed25519 {
    public static final BigInteger prime = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    public static final BigInteger fieldPrime = prime;
    static final BigInteger order = BigInteger.ONE.shiftLeft(252).add(new BigInteger("27742317777372353535851937790883648493"));
    /**
     * The curve constant d = -121665/121666 mod p, using the field inverse. Static initialisers
     * run in order, so prime must stay above this line.
     */
    static final BigInteger d = BigInteger.valueOf(-121665).multiply(inv(BigInteger.valueOf(121666))).mod(prime);
    /**
     * 2^((p-1)/4) mod p is a square root of -1; point() multiplies by it when its first root
     * candidate is off by that factor.
     */
    static final BigInteger sqrtM1 = BigInteger.TWO.modPow(prime.subtract(BigInteger.ONE).shiftRight(2), prime);
    /**
     * Declared last because point() reads d and sqrtM1, and those must already be set when the
     * class loads.
     */
    public static final BigInteger[] basePoint = point(BigInteger.valueOf(4).multiply(inv(BigInteger.valueOf(5))).mod(prime), 0);

    public static final class KeyPair {
        public final BigInteger scalar;

        KeyPair(BigInteger scalar) {
            this.scalar = scalar;
        }
    }

    static BigInteger inv(BigInteger x) {
        // Throws ArithmeticException for any x divisible by p, since such an x has no inverse.
        return x.modInverse(prime);
    }

    static BigInteger le(byte[] b) {
        // Reverses the bytes to big-endian and reads them as unsigned, so {0x01, 0x02} gives
        // 0x0201 = 513.
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) r[i] = b[b.length - 1 - i];
        return new BigInteger(1, r);
    }

    static byte[] sha512(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            for (byte[] p : parts) md.update(p);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The point with this y and x parity, or null when there is none. */
    static BigInteger[] point(BigInteger y, int sign) {
        if (y.compareTo(prime) >= 0) return null;
        BigInteger y2 = y.multiply(y);
        // Solves the curve equation for x² = (y² - 1) / (d·y² + 1).
        BigInteger x2 = y2.subtract(BigInteger.ONE).multiply(inv(d.multiply(y2).add(BigInteger.ONE))).mod(prime);
        // The candidate x2^((p+3)/8) squares to either x2 or -x2. The second case is fixed with
        // sqrtM1; if neither holds, y is not on the curve.
        BigInteger x = x2.modPow(prime.add(BigInteger.valueOf(3)).shiftRight(3), prime);
        if (!x.multiply(x).subtract(x2).mod(prime).equals(BigInteger.ZERO)) x = x.multiply(sqrtM1).mod(prime);
        if (!x.multiply(x).subtract(x2).mod(prime).equals(BigInteger.ZERO)) return null;
        // x = 0 has no odd twin, so a set sign bit is rejected.
        if (x.signum() == 0 && sign == 1) return null;
        // Negating (p - x) flips the low bit, so x ends up with the requested parity.
        if (x.testBit(0) != (sign == 1)) x = prime.subtract(x);
        return new BigInteger[]{x, y, BigInteger.ONE, x.multiply(y).mod(prime)};
    }

    static BigInteger[] add(BigInteger[] p, BigInteger[] q) {
        // Unified addition for a = -1 twisted Edwards curves; it also doubles when p and q are the
        // same point, which scalarMultiply relies on.
        BigInteger a = p[1].subtract(p[0]).multiply(q[1].subtract(q[0])).mod(prime);
        BigInteger b = p[1].add(p[0]).multiply(q[1].add(q[0])).mod(prime);
        BigInteger c = BigInteger.TWO.multiply(p[3]).multiply(q[3]).multiply(d).mod(prime);
        BigInteger dd = BigInteger.TWO.multiply(p[2]).multiply(q[2]).mod(prime);
        BigInteger e = b.subtract(a), f = dd.subtract(c), g = dd.add(c), h = b.add(a);
        return new BigInteger[]{e.multiply(f).mod(prime), g.multiply(h).mod(prime), f.multiply(g).mod(prime), e.multiply(h).mod(prime)};
    }

    public static BigInteger[] scalarMultiply(BigInteger s, BigInteger[] p) {
        // Starts at the neutral point (0, 1, 1, 0) and goes from the top bit down. For s = 5
        // (101b) q becomes P, then 2P, then 4P + P = 5P; s = 0 returns the neutral point.
        BigInteger[] q = {BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO};
        for (int i = s.bitLength() - 1; i >= 0; i--) {
            q = add(q, q);
            if (s.testBit(i)) q = add(q, p);
        }
        return q;
    }

    public static byte[] encodePoint(BigInteger[] p) {
        // Divides by Z to get affine x and y, then stores the parity of x in bit 255 of y.
        BigInteger zi = inv(p[2]);
        BigInteger x = p[0].multiply(zi).mod(prime);
        BigInteger y = p[1].multiply(zi).mod(prime);
        if (x.testBit(0)) y = y.setBit(255);
        byte[] out = new byte[32];
        byte[] be = y.toByteArray();
        // toByteArray is big-endian and may carry a leading sign byte, so bytes are copied from
        // the end and at most 32 are taken.
        for (int i = 0; i < 32 && i < be.length; i++) out[i] = be[be.length - 1 - i];
        return out;
    }

    public static KeyPair keyPairFromSeed(byte[] seed) {
        byte[] h = sha512(seed);
        // Clamping: the mask clears the low three bits and every bit from 254 up, then bit 254 is
        // set.
        BigInteger a = le(Arrays.copyOf(h, 32)).and(BigInteger.ONE.shiftLeft(254).subtract(BigInteger.valueOf(8))).setBit(254);
        return new KeyPair(a);
    }

    public static boolean verifySignature(byte[] pub, byte[] message, byte[] signature) {
        // The length checks come first, so decode always gets 32 bytes.
        if (pub.length != 32 || signature.length != 64) return false;
        BigInteger[] a = decode(pub);
        byte[] rBytes = Arrays.copyOf(signature, 32);
        BigInteger[] r = decode(rBytes);
        BigInteger s = le(Arrays.copyOfRange(signature, 32, 64));
        if (a == null || r == null || s.compareTo(order) >= 0) return false;
        BigInteger h = le(sha512(rBytes, pub, message)).mod(order);
        BigInteger[] left = scalarMultiply(s, basePoint);
        BigInteger[] right = add(r, scalarMultiply(h, a));
        // Compares the two projective points by cross-multiplying with the other Z, which avoids
        // inversions.
        return left[0].multiply(right[2]).subtract(right[0].multiply(left[2])).mod(prime).signum() == 0
                && left[1].multiply(right[2]).subtract(right[1].multiply(left[2])).mod(prime).signum() == 0;
    }

    static BigInteger[] decode(byte[] b) {
        BigInteger y = le(b);
        // Bit 255 carries the x sign and the rest is y.
        return point(y.clearBit(255), y.testBit(255) ? 1 : 0);
    }
}
