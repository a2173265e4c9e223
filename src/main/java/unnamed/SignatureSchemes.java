/*
 * Maps a pair of wire codes, a hash byte and a signature byte, to a SignatureScheme. Signature
 * code 0 is refused. A fixed list of six ECDSA and RSA schemes with their padding is searched
 * first. If none matches, a scheme without padding is built from the HashAlgorithm and
 * SignatureAlgorithm whose codes match.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class SignatureSchemes {
    /**
     * These are the predefined schemes searched in this order. The first entry whose hash and
     * signature codes both match wins.
     */
    public static final List supportedSchemes;

    static {
        SignatureScheme ecdsaSha384 = new SignatureScheme(HashAlgorithm.SHA384, SignatureAlgorithm.ECDSA, PaddingScheme.ECDSA_SHA384);
        SignatureScheme ecdsaSha256 = new SignatureScheme(HashAlgorithm.SHA256, SignatureAlgorithm.ECDSA, PaddingScheme.ECDSA_SHA256);
        SignatureScheme rsaSha512 = new SignatureScheme(HashAlgorithm.SHA512, SignatureAlgorithm.RSA, PaddingScheme.RSA_SHA512);
        SignatureScheme rsaSha384 = new SignatureScheme(HashAlgorithm.SHA384, SignatureAlgorithm.RSA, PaddingScheme.RSA_SHA384);
        SignatureScheme rsaSha256 = new SignatureScheme(HashAlgorithm.SHA256, SignatureAlgorithm.RSA, PaddingScheme.RSA_SHA256);
        SignatureScheme rsaSha1 = new SignatureScheme(HashAlgorithm.SHA1, SignatureAlgorithm.RSA, PaddingScheme.RSA_SHA1);
        supportedSchemes = Collections2.asList(new SignatureScheme[]{ecdsaSha384, ecdsaSha256, rsaSha512, rsaSha384, rsaSha256, rsaSha1});
    }

    public static final SignatureScheme fromCodes(byte hash, byte signature) {
        // Code 0 goes to CoroutineErrors.fail; if that call returns, the result is null.
        if (signature == 0) {
            CoroutineErrors.fail("Anonymous signature not allowed.");
            return null;
        } else {
            SignatureScheme found = null;
            Iterator schemes = supportedSchemes.iterator();
            while (schemes.hasNext()) {
                SignatureScheme scheme = (SignatureScheme) schemes.next();
                // Both codes must match. The SHA256 hash code with the ECDSA signature code, for
                // example, yields ecdsaSha256 with its padding.
                if (scheme.hash.code == hash && scheme.signature.code == signature) {
                    found = scheme;
                    break;
                }
            }

            if (found == null) {
                // No predefined scheme: build one from the individual algorithms.
                HashAlgorithm hashAlgorithm = null;
                Iterator hashes = HashAlgorithm.ALL.iterator();
                while (hashes.hasNext()) {
                    HashAlgorithm candidate = (HashAlgorithm) hashes.next();
                    if (candidate.code == hash) {
                        hashAlgorithm = candidate;
                        break;
                    }
                }

                // An unknown hash code throws, with the byte value in the message.
                if (hashAlgorithm == null) {
                    throw new UnsupportedSignatureException("Unknown hash algorithm: " + hash, null);
                }

                SignatureAlgorithm signatureAlgorithm = null;
                Iterator signatures = SignatureAlgorithm.ALL.iterator();
                while (signatures.hasNext()) {
                    SignatureAlgorithm candidate = (SignatureAlgorithm) signatures.next();
                    if (candidate.code == signature) {
                        signatureAlgorithm = candidate;
                        break;
                    }
                }

                // An unknown signature code returns null rather than throwing, so callers must
                // handle null here.
                if (signatureAlgorithm == null) {
                    return null;
                }

                // A scheme built this way carries null padding, unlike every predefined entry.
                return new SignatureScheme(hashAlgorithm, signatureAlgorithm, null);
            }

            return found;
        }
    }
}
