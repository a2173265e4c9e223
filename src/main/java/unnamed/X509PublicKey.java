/*
 * Public key whose X.509 encoding is built lazily from keyInfo on the first getEncoded call and
 * cached in encodedKey. Equality and hashing both use the encoded bytes, so two instances match
 * when their encodings match, regardless of their algorithm strings.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    /**
     * These transient fields are skipped by default Java serialization.
     */
    public transient String algorithm;
    public transient byte[] encodedKey;
    public transient DualKeyParameters keyInfo;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X509PublicKey) {
            return Arrays.equals(getEncoded(), ((X509PublicKey) obj).getEncoded());
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        // Encodes only once; later calls pass the cached bytes through CoreUtils.copyBytes before
        // returning them.
        if (this.encodedKey == null) {
            this.encodedKey = ComposeUtilsKt.encodePublicKey(this.keyInfo);
        }
        return CoreUtils.copyBytes(this.encodedKey);
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashBytes(getEncoded());
    }
}
