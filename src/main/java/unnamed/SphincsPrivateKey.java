/*
 * Private key whose identity is its encoded keyParams: equals and hashCode both work on those
 * bytes. getEncoded builds its output from keyParams and algorithmParams through
 * TextFactory.createPrivateKeyInfo, and getFormat reports that encoding as PKCS#8.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Holding class for a SPHINCS+ private key
 */
public final class SphincsPrivateKey implements PrivateKey, Key {
    /**
     * Both fields are transient, so default Java serialization does not write them.
     */
    public transient KeyAttributes algorithmParams;
    public transient SplitPrivateKey keyParams;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SphincsPrivateKey) {
            SphincsPrivateKey other = (SphincsPrivateKey) o;
            return Arrays.equals(keyParams.getEncoded(), other.keyParams.getEncoded());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashBytes(keyParams.getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS+";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return TextFactory.createPrivateKeyInfo(keyParams, algorithmParams).getEncoded();
        } catch (IOException ignored) {
            // An IOException while encoding yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }
}
