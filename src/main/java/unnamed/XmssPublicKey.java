/*
 * A PublicKey for the XMSS algorithm that holds a digest OID and key parameters in transient
 * fields. getEncoded builds its bytes from the parameters through PublicKeyInfos and reports the
 * format as X.509. Equality and hashing use the OID and the encoded parameters. Both fields must
 * be set before equals, hashCode or getEncoded is called, because each of them dereferences the
 * fields.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class XmssPublicKey implements PublicKey {
    public transient ObjectIdentifier digestOid;
    public transient XmssKeyParameters keyParams;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof XmssPublicKey) {
            XmssPublicKey other = (XmssPublicKey) obj;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Two keys are equal when their OIDs match by sameAs and their encoded parameters
                // match byte for byte. An IOException while encoding makes them unequal rather
                // than failing.
                if (this.digestOid.sameAs(other.digestOid)
                        && Arrays.equals(this.keyParams.getEncoded(), other.keyParams.getEncoded())) {
                    return true;
                }
            } catch (IOException unused) {
            }
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "XMSS";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // Returns null instead of throwing when encoding fails, so callers have to handle a
            // null result.
            return PublicKeyInfos.create(this.keyParams).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int digestHash;
        int paramsHash;
        try {
            if (false) {
                throw (IOException) null;
            }
            // The result is paramsHash*37 + digestHash. If encoding the parameters throws, only
            // the OID's hash is returned.
            digestHash = ByteArrays.hash(this.digestOid.contents);
            paramsHash = ByteArrays.hash(this.keyParams.getEncoded());
        } catch (IOException unused) {
            return ByteArrays.hash(this.digestOid.contents);
        }
        return paramsHash * 37 + digestHash;
    }
}
