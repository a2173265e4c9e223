/*
 * Encoded public-key spec that works out its format name from the first byte of the key data at
 * construction.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public final class PublicKeyEncodingSpec extends EncodedKeySpec {
    public final String format;

    public PublicKeyEncodingSpec(byte[] bArr) {
        super(bArr);
        String str;
        // The first byte alone decides the format, so an empty array fails here with an index
        // error before any format is set.
        byte b = bArr[0];
        if (b == 48) {
            str = "ASN.1";
        } else if (b == 111) {
            str = "OpenSSH";
        } else {
            // Any other first byte is rejected, so a built spec always reports one of the two
            // formats.
            Failures.raise("unknown byte encoding");
            throw null;
        }
        this.format = str;
    }

    @Override
    public final String getFormat() {
        return this.format;
    }
}
