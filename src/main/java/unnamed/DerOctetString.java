/*
 * Primitive ASN.1 node that wraps a byte array; its encoded length, encoding, equality, hash and
 * string form are all computed from the array's content.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class DerOctetString extends ResultNode {
    public final byte[] value;

    static {
        // Runs once when the class loads; the UniversalType it creates is not stored in this
        // class.
        new UniversalType(DerOctetString.class, 15);
    }

    @Override
    public int encodedLength(boolean z) {
        return Asn1Output.lengthOf(this.value.length, z);
    }

    @Override
    public int hashCode() {
        return CoreUtils.hashBytes(this.value);
    }

    @Override
    public void encode(Asn1Output output, boolean z) throws IOException {
        // Writes the bytes as the body of the encoded value, passing z through unchanged, as
        // encodedLength also does.
        output.writeEncoded(19, z, this.value);
    }

    public DerOctetString(byte[] value) {
        this.value = value;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(ResultNode other) {
        if (!(other instanceof DerOctetString)) {
            return false;
        }
        return Arrays.equals(this.value, ((DerOctetString) other).value);
    }

    @Override
    public String toString() {
        return StringBytes.fromByteArray(this.value);
    }
}
