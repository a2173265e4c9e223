/*
 * PublicKey view over a SPHINCS+ key holder. It names the algorithm from the holder's parameter
 * set and encodes the key in X.509 form. Equality and hashing are based on the concatenated bytes
 * of the two public key parts.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
    public transient EcPublicKeyHolder keyHolder;

    @Override
    public final String getAlgorithm() {
        return "SPHINCS+-".concat(AlgorithmNames.nameOf(((SphincsParams) keyHolder.params).name));
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return CertificateUtils.encodeKey(keyHolder).getEncoded();
        } catch (IOException error) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final int hashCode() {
        KeyPart keyPart = keyHolder.publicKey;
        return CoreUtils.hashBytes(CoreUtils.concatBytes(keyPart.first, keyPart.second));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SphincsPublicKey)) {
            return false;
        }

        SphincsPublicKey other = (SphincsPublicKey) obj;
        KeyPart keyPart = keyHolder.publicKey;
        // Two keys are equal when their concatenated parts match, regardless of how the bytes are
        // split between the first and second part.
        byte[] keyBytes = CoreUtils.concatBytes(keyPart.first, keyPart.second);
        KeyPart otherKeyPart = other.keyHolder.publicKey;
        return Arrays.equals(
                keyBytes, CoreUtils.concatBytes(otherKeyPart.first, otherKeyPart.second));
    }
}
