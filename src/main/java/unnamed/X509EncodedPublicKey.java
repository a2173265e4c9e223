/*
 * PublicKey view over a key payload. Its algorithm name comes from the payload's parameters, it is
 * encoded in X.509 form, and equality and hashing are based on the payload's key bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509EncodedPublicKey implements PublicKey, Key {
    public transient ByteArrayPayload keyData;

    @Override
    public final String getAlgorithm() {
        return AlgorithmNames.nameOf(((AlgorithmParams) keyData.params).name);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return CertificateUtils.encodeKey(keyData).getEncoded();
        } catch (IOException error) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashBytes(CoreUtils.copyBytes(keyData.bytesCopy));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof X509EncodedPublicKey) {
            X509EncodedPublicKey other = (X509EncodedPublicKey) obj;

            // Keys are equal when their byte contents match; the parameters are not compared.
            return Arrays.equals(
                CoreUtils.copyBytes(keyData.bytesCopy), CoreUtils.copyBytes(other.keyData.bytesCopy));
        }

        return false;
    }
}
