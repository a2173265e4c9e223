/*
 * An ASN.1 node holding a raw byte array, encoded as one primitive value. Equality and hashing go
 * by the content bytes. toString prints the length header followed by every content byte as two
 * uppercase hex digits.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class DEROctetString2 extends ResultNode {
    public static final char[] HEX_DIGITS;
    public final byte[] octets;

    static {
        // Registers the type with its tag number when the class loads; the created object is not
        // kept.
        new UniversalTypeInfo(DEROctetString2.class, 22);
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    public DEROctetString2(byte[] octets) {
        this.octets = octets;
    }

    @Override
    public final void encode(Asn1Writer writer, boolean withTag) throws IOException {
        writer.writeEncoding(28, withTag, this.octets);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Asn1Writer.getEncodingLength(this.octets.length, withTag);
    }

    @Override
    public final boolean asn1Equals(ResultNode other) {
        // Only another DEROctetString2 can match, and equal content means equal nodes.
        if (!(other instanceof DEROctetString2)) {
            return false;
        }
        return Arrays.equals(this.octets, ((DEROctetString2) other).octets);
    }

    @Override
    public final int hashCode() {
        // Hash is computed from the content bytes, so it stays consistent with asn1Equals.
        return CoreUtils.hashBytes(this.octets);
    }

    @Override
    public final String toString() {
        byte[] bytes = this.octets;
        int length = bytes.length;
        // Capacity is two hex digits per header byte and content byte, plus 3 spare.
        StringBuffer stringBuffer = new StringBuffer((Asn1Writer.getLengthOfLength(length) + length) * 2 + 3);
        stringBuffer.append("");
        // Lengths below 128 fit in one short-form byte, so a length of 5 prints as 05.
        if (length < 128) {
            appendHexByte(stringBuffer, length);
        } else {
            // Long-form length: a count byte flagged with 0x80, then the length bytes
            byte[] lengthBytes = new byte[5];
            // For length 300 the loop writes 0x2C at index 4 and 0x01 at index 3, then stops with
            // pos 3. It writes the count byte (5 - 3) | 128 = 0x82 at index 2 and prints 82 01 2C.
            int pos = 5;
            int remaining = length;
            while (true) {
                pos--;
                lengthBytes[pos] = (byte) remaining;
                remaining >>>= 8;
                if (remaining == 0) {
                    int start = pos - 1;
                    lengthBytes[start] = (byte) ((5 - pos) | 128);
                    while (true) {
                        pos = start + 1;
                        appendHexByte(stringBuffer, lengthBytes[start]);
                        if (pos >= 5) {
                            break;
                        }
                        start = pos;
                    }
                    break;
                }
            }
        }
        for (int i = 0; i < length; i++) {
            appendHexByte(stringBuffer, bytes[i]);
        }
        return stringBuffer.toString();
    }

    public static void appendHexByte(StringBuffer stringBuffer, int i) {
        char[] digits = HEX_DIGITS;
        // The mask after the unsigned shift keeps only the high nibble, so a sign-extended byte
        // such as -1 still prints as FF.
        stringBuffer.append(digits[(i >>> 4) & 15]);
        stringBuffer.append(digits[i & 15]);
    }
}
