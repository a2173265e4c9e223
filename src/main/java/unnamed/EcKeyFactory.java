/*
 * A key factory limited to six identifiers that are gathered into a static set and handed to the
 * base class at construction. It converts its own private and public key types into PKCS#8 and
 * X.509 encoded specs and passes those same key types through translation unchanged. It builds new
 * keys by parsing the supplied key data into parameter objects and copying a normalized algorithm
 * name from them.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class EcKeyFactory extends BaseKeyFactory {
    /**
     * Filled once in the static block before any constructor runs, and shared by every instance
     * through the super call.
     */
    public static final HashSet SUPPORTED_OIDS = new HashSet();

    static {
        SUPPORTED_OIDS.add(PrimaryOids.FIRST);
        SUPPORTED_OIDS.add(PrimaryOids.SECOND);
        SUPPORTED_OIDS.add(PrimaryOids.THIRD);
        SUPPORTED_OIDS.add(SecondaryOids.FIRST);
        SUPPORTED_OIDS.add(SecondaryOids.SECOND);
        SUPPORTED_OIDS.add(SecondaryOids.THIRD);
    }

    public EcKeyFactory() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // A private key yields a spec only when the requested class is assignable to
        // PKCS8EncodedKeySpec, and a public key only for X509EncodedKeySpec; any other request
        // falls through to the unknown-specification exception below.
        if (key instanceof EcPrivateKeyImpl) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((EcPrivateKeyImpl) key).getEncoded());
            }
        } else if (key instanceof EcPublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((EcPublicKeyImpl) key).getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
        throw new InvalidKeySpecException(SharedHelpers.concatClassWith(cls, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (!(key instanceof EcPrivateKeyImpl)) {
            if (key instanceof EcPublicKeyImpl) {
                return key;
            }
            // Other key types go to Errors.reportInvalidKey; if that call returns normally, the
            // method yields null.
            Errors.reportInvalidKey("Unsupported key type");
            return null;
        }
        return key;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyData keyData) throws IOException {
        EcPrivateKeyImpl privateKey = new EcPrivateKeyImpl();
        privateKey.attributes = keyData.attributes;
        // Attributes are copied first; the parsed parameters must hold a KeyAlgorithmParams, or
        // the cast below throws ClassCastException.
        PrivateKeyParams params = (PrivateKeyParams) PatternUtils.createKeyParams(keyData);
        privateKey.keyParams = params;
        Object obj = params.parameters;
        privateKey.algorithm = TextUtil.normalize(((KeyAlgorithmParams) obj).algorithmName);
        return privateKey;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyData keyData) {
        EcPublicKeyImpl publicKey = new EcPublicKeyImpl();
        PublicKeyParams params = (PublicKeyParams) PublicKeyParamsFactory.create(keyData);
        publicKey.keyParams = params;
        Object obj = params.parameters;
        publicKey.algorithm = TextUtil.normalize(((KeyAlgorithmParams) obj).algorithmName);
        return publicKey;
    }
}
