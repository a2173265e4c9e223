/*
 * An XMSS private key. Its equality and hash combine the parameter identifier with the serialized
 * key state, and its PKCS#8 encoding is built fresh on each call from the key state and
 * attributes.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssPrivateKey implements PrivateKey {
    public transient ObjectIdentifier params;
    public transient KeyAttributes keyFormat;
    public transient XmssKeyParams keyPair;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof XmssPrivateKey) {
            XmssPrivateKey that = (XmssPrivateKey) obj;
            // Keys are equal only when their parameter identifiers match and their serialized key
            // states are byte-equal.
            if (this.params.sameAs(that.params) && Arrays.equals(this.keyPair.toByteArray(), that.keyPair.toByteArray())) {
                return true;
            }
        }
        return false;
    }

    public final String getAlgorithm() {
        return "XMSS";
    }

    public final byte[] getEncoded() {
        try {
            return TextFactory.createPrivateKeyInfo(this.keyPair, this.keyFormat).getEncoded();
        } catch (IOException receiver) {
            return null;
        }
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        int paramsHash = CoreUtils.hashBytes(this.params.contents);
        // The hash is the key-state hash times 37 plus the parameter hash, which matches equals
        // using both parts.
        return CoreUtils.hashBytes(this.keyPair.toByteArray()) * 37 + paramsHash;
    }
}
