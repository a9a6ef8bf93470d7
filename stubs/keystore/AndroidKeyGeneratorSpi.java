// Stand-in for the Android keystore's AES KeyGenerator: makes a key for a KeyGenParameterSpec and keeps it under its alias.
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unset key size gives 256-bit keys here, where Android's keystore defaults AES to 128; the key is
 * a plain SecretKeySpec whose bytes stay readable, unlike keystore keys, whose getEncoded gives
 * null.
 */
public final class AndroidKeyGeneratorSpi extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
        // A spec that is not a KeyGenParameterSpec fails here with a ClassCastException, where
        // Android throws InvalidAlgorithmParameterException.
        spec = (KeyGenParameterSpec) params;
    }

    @Override
    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
        throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        byte[] raw = new byte[spec.getKeySize() > 0 ? spec.getKeySize() / 8 : 32];
        new SecureRandom().nextBytes(raw);
        SecretKey key = new SecretKeySpec(raw, "AES");
        AndroidKeyStore.keys.put(spec.getKeystoreAlias(), key);
        return key;
    }
}
