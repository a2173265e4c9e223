/*
 * ASN.1 primitive value holding raw octets. Equality and hashing both work on the byte contents.
 * Encoding writes tag 27 followed by the bytes, and the encoded length is derived from the byte
 * count.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringObject extends ResultNode {

    public final byte[] octets;

    /**
     * withTag decides whether the tag is counted in the length computed from the octet count.
     */
    public final int encodedLength(boolean withTag) {
        return ASN1OutputStream.lengthOf(this.octets.length, withTag);
    }

    public final String toString() {
        return TextCodec.fromBytes(this.octets);
    }

    static {
        new UniversalTypeDescriptor(OctetStringObject.class, 5);
    }

    public final int hashCode() {
        return CoreUtils.hashBytes(this.octets);
    }

    public final boolean asn1Equals(ResultNode other) {
        if (other instanceof OctetStringObject) {
            OctetStringObject otherString = (OctetStringObject) other;
            return Arrays.equals(this.octets, otherString.octets);
        } else {
            return false;
        }
    }

    public final void encode(ASN1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(27, withTag, this.octets);
    }

    /**
     * The value is always primitive, which matches the single writeEncoded call in encode.
     */
    public final boolean isConstructed() {
        return false;
    }

    public OctetStringObject(byte[] octets) {
        super();
        // The array is stored as given, not copied, so later writes to it change this object.
        this.octets = octets;
    }
}
