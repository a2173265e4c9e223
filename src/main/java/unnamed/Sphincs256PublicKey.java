package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class Sphincs256PublicKey implements PublicKey, Key {
    public transient KeyParams keyParams;

    public transient ObjectIdentifier algId;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof Sphincs256PublicKey) {
            Sphincs256PublicKey castedKey = (Sphincs256PublicKey) other;

            // Equal when the algorithm identifiers match and the public key bytes match
            if (this.algId.matches(castedKey.algId) &&
                    Arrays.equals(
                            CoreUtils.copyBytes(this.keyParams.publicKey),
                            CoreUtils.copyBytes(castedKey.keyParams.publicKey)
                    )) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            KeyParameters params = this.keyParams;
            String algorithmName = params.algorithmName;

            // Wrap the key parameters into an encodable public key structure
            AsymmetricKey pki = CertificateUtils.encode(params);
            return pki.getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null rather than throwing, so callers must handle a null
            // result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    /**
     * Combines the same two inputs used by equals, keeping equal keys on equal hashes.
     */
    @Override
    public final int hashCode() {
        // Hash of the algorithm identifier
        int hashCode = CoreUtils.hashBytes(this.algId.value);

        // Multiply by prime and combine with a hash of the raw key bytes
        return CoreUtils.hashBytes(CoreUtils.copyBytes(this.keyParams.publicKey)) * 37 + hashCode;
    }
}
