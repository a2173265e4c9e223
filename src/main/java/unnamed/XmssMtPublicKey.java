/*
 * XMSSMT public key made of key data and a parameter object identifier. Equality requires matching
 * parameters and identical key bytes, and hashCode combines those same two parts.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class XmssMtPublicKey implements PublicKey {
    public transient XmssMtKeyData keyData;
    public transient ObjectIdentifier parameters;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof XmssMtPublicKey) {
            XmssMtPublicKey other = (XmssMtPublicKey) obj;
            // Both fields must be non-null here, because each is dereferenced.
            if (this.parameters.matches(other.parameters) && Arrays.equals(this.keyData.getKeyBytes(), other.keyData.getKeyBytes())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // Rebuilds the SubjectPublicKeyInfo on every call without caching; an IOException
            // during encoding yields null rather than propagating.
            return CertificateUtils.createSubjectPublicKeyInfo(this.keyData).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        int parametersHash = CoreUtils.hashBytes(this.parameters.identifier);
        // For example, a key hash of 2 and a parameter hash of 5 give 2 * 37 + 5 = 79.
        return CoreUtils.hashBytes(this.keyData.getKeyBytes()) * 37 + parametersHash;
    }
}
