/*
 * Keeps one random 32-byte node seed, sealed with an AES-256-GCM key held in the Android Keystore
 * and saved as text in SharedStore, and derives an Ed25519 public key from it. Both derive methods
 * go through getOrCreateNodeSeed. That method returns the in-memory copy when there is one,
 * otherwise decrypts the stored blob, and otherwise makes, encrypts and stores a fresh seed. The
 * keystore key is fetched, or created, on each encrypt or decrypt.
 */
package app.node2;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;


import app.storage.SharedStore;

import app.codec.Codec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

import app.api.Ed25519;

public final class NodeSeedManager {

    /**
     * Holds a SharedStore when built with a Context; getOrCreateNodeSeed casts it to SharedStore
     * whenever the cache is empty.
     */
    public final Object store;

    /**
     * Set only after a seed has been decrypted or generated; volatile so a seed cached by one
     * thread is visible to the others.
     */
    public volatile Object cachedSeed;

    public NodeSeedManager(Context ctx) {
        this.store = new SharedStore(ctx);
    }

    /**
     * With this constructor store is a CopyOnWriteArraySet, so getOrCreateNodeSeed throws
     * ClassCastException unless cachedSeed is already set.
     */
    public NodeSeedManager() {
        this.store = new CopyOnWriteArraySet<>();
    }

    /**
     * Builds an Ed25519 key pair from the seed, multiplies its scalar by the base point and
     * encodes the resulting point to bytes, then returns those bytes through Codec.encodeNodeId;
     * the first call may create and store a seed.
     */
    public String deriveNodeId() throws
            IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableKeyException,
            CertificateException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        SecureRandom random = Codec.random;
        BigInteger prime = Ed25519.prime;
        BigInteger a = Ed25519.keyPairFromSeed(getOrCreateNodeSeed()).scalar;
        BigInteger[] point = Ed25519.scalarMultiply(a, Ed25519.basePoint);
        byte[] pubkey = Ed25519.encodePoint(point);
        return Codec.encodeNodeId(pubkey);
    }

    /**
     * Uses the same public-key derivation as deriveNodeId, but returns the encoded point through
     * Codec.encode instead of Codec.encodeNodeId.
     */
    public String deriveNodeIdEncoded() throws
            IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableKeyException,
            CertificateException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        SecureRandom random = Codec.random;
        BigInteger prime = Ed25519.prime;
        BigInteger a = Ed25519.keyPairFromSeed(getOrCreateNodeSeed()).scalar;
        BigInteger[] point = Ed25519.scalarMultiply(a, Ed25519.basePoint);
        byte[] pubkey = Ed25519.encodePoint(point);
        return Codec.encode(pubkey);
    }

    /**
     * Synchronized so two threads that find the cache empty can't each generate and store a
     * different seed. The cached array itself is returned, so a caller that writes into it changes
     * the seed that later calls see.
     */
    public synchronized byte[] getOrCreateNodeSeed() throws
            IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableKeyException,
            CertificateException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] cached = (byte[]) this.cachedSeed;
        if (cached != null) return cached;
        String b64 = ((SharedStore) store).preferences.getString(KEY_SEED_B64, null);
        // Any failure while reading the stored blob falls through to generating a new seed, which
        // then overwrites the stored one. This covers bad encoding, a missing or replaced key, a
        // failed GCM tag check and a wrong length.
        if (b64 != null) {
            try {
                // Stored value: 12-byte GCM IV followed by the encrypted seed
                byte[] enc = Codec.decode(b64);
                byte[] iv = ArraysKt.copyOfRange(enc, 0, 12);
                byte[] ct = ArraysKt.copyOfRange(enc, 12, enc.length);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(),
                            new GCMParameterSpec(128, iv));
                byte[] seed = cipher.doFinal(ct);
                // A decrypted value of any other length is dropped and replaced by a fresh seed.
                if (seed.length == 32) {
                    cachedSeed = seed;
                    return seed;
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        byte[] seed = new byte[32];
        (new SecureRandom()).nextBytes(seed);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher picks a random one, which must be read back with getIV
        // before the cipher is reused.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey());
        SharedStore sharedStore = (SharedStore) store;
        SecureRandom random = Codec.random;
        // The blob is the IV followed by the ciphertext with its tag: for a 32-byte seed and the
        // 12-byte IV the decrypt path expects, 12 + 32 + 16 = 60 bytes.
        byte[] blob = ArraysKt.plus(cipher.getIV(), cipher.doFinal(seed));
        sharedStore.putString(KEY_SEED_B64, Codec.encode(blob));
        // The seed is cached only after the store write, so later calls reuse it without touching
        // the keystore.
        cachedSeed = seed;
        return seed;
    }

    /**
     * Loads the Android Keystore and returns the secret key under the alias. If the alias is
     * missing or holds a non-secret key, it generates a 256-bit AES key there for GCM with no
     * padding, so the key material stays inside the keystore.
     */
    public static SecretKey getOrCreateSecretKey()
            throws IOException,
            InvalidAlgorithmParameterException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableKeyException,
            CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded, here with a null parameter, before any lookup.
        ks.load(null);
        Key key = ks.getKey(KEY_ALIAS_AES, null);
        SecretKey sk = key instanceof SecretKey ? (SecretKey)key : null;
        if (sk != null) return sk;
        KeyGenerator kg = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                KEY_ALIAS_AES,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build();
        kg.init(spec);
        sk = kg.generateKey();
        return sk;
    }

    /**
     * Changing either name makes an existing sealed seed unreadable, and a new seed would then be
     * generated in its place.
     */
    private static final String KEY_ALIAS_AES = "ws-node-seed";
    private static final String KEY_SEED_B64 = "node.seed";
}
