/*
 * A PKCS#8 private key that builds its encoding from its key parameters and attribute data on
 * first request and keeps it for later calls. Equality and hashing both work on that encoding, so
 * two keys with the same encoded bytes are equal.
 */
package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey implements PrivateKey, Key {
    public transient String algorithm;
    public transient byte[] encodedCache;
    public transient KeyAttributes keyFormat;
    public transient PrivateKeyParams keyParams;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedPrivateKey) {
            EncodedPrivateKey that = (EncodedPrivateKey) obj;
            return Arrays.equals(getEncoded(), that.getEncoded());
        }
        return false;
    }

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final byte[] getEncoded() {
        // The encoding is built once on first use. If building it throws, byteArray stays null, so
        // the cache stays empty and the next call tries again.
        if (this.encodedCache == null) {
            KeyParams owner = this.keyParams;
            KeyAttributes keyFactory = this.keyFormat;
            byte[] byteArray = null;
            // Only private parameters can be encoded; public ones go to the failure helper before
            // any encoding is attempted.
            if (!owner.isPrivate) {
                CoroutineErrors.fail("public key found");
                return null;
            }
            try {
                byteArray = TextFactory.createPrivateKeyInfo(owner, keyFactory).encode();
            } catch (Exception receiver) {
                // an encoding failure leaves the cache empty
            }
            this.encodedCache = byteArray;
        }
        return CoreUtils.copyBytes(this.encodedCache);
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        return CoreUtils.hashBytes(getEncoded());
    }
}
