package unnamed;

import java.io.IOException;

/**
 * A time value ending in 'Z' (Zulu), kept as its raw ASCII bytes.
 */
public final class ZuluTime
    extends AsnValue
{
    /**
     * Encode to an output stream
     *
     * @param out output stream
     * @throws IOException if an I/O error occurs writing to the stream
     */
    @Override
    public final void encode(DerOutput out, boolean withTag) throws IOException {
        // Canonicalised on every call, so the written bytes always match the length reported by
        // encodedLength.
        byte[] canonicalBytes = canonicalBytes();
        // Tag 24 is the ASN.1 GeneralizedTime tag; withTag decides whether the tag and length
        // header are written.
        out.writeEncoded(24, withTag, canonicalBytes);
    }

    /**
     * Calculate the encoded length of this object
     *
     * @return encoded length for this object
     */
    @Override
    public final int encodedLength(boolean withTag) {
        // Must measure the same canonical bytes encode writes, or a parent's length header would
        // disagree with its content.
        return DerOutput.encodedLength(canonicalBytes().length, withTag);
    }

    /**
     * Convert to an ASN.1 primitive value representation of this type.
     *
     * @return ASN.1 primitive
     */
    @Override
    public final ResultNode toAsn1Primitive() {
        // NOTE: canonicalization is performed in encode()
        return this;
    }

    /**
     * Convert to an ASN.1 constructed value representation of this type.
     *
     * @return ASN.1 constructed value
     */
    @Override
    public final ResultNode toAsn1Constructed() {
        return this;
    }

    /**
     * Canonical form: missing minutes or seconds are padded with zeros,
     * trailing zeros of a fraction are trimmed.
     */
    public final byte[] canonicalBytes() {
        byte[] value = bytes;

        // Assumes a non-empty value; a zero-length array throws here. Only a value ending in 'Z'
        // is padded or trimmed.
        if (value[value.length - 1] != 'Z') {
            // no trailing 'Z': left as it is
            return value;
        }
        else if (!isDigitAt(10) || !isDigitAt(11)) {
            // it's missing the minutes
            byte[] tmp = new byte[value.length + 4];
            // Copies everything but the 'Z', then appends four zeros and 'Z': "2001020304Z"
            // becomes "200102030400 00Z" without the space, 15 bytes.
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            System.arraycopy(AsciiUtil.toBytes("0000Z"), 0, tmp, value.length - 1, 5);
            return tmp;
        }
        else if (!isDigitAt(12) || !isDigitAt(13)) {
            // it's missing the seconds
            byte[] tmp = new byte[value.length + 2];
            // Same shape with two zeros: "200102030405Z" becomes "20010203040500Z".
            System.arraycopy(value, 0, tmp, 0, value.length - 1);
            System.arraycopy(AsciiUtil.toBytes("00Z"), 0, tmp, value.length - 1, 3);
            return tmp;
        }
        else {
            // a '.' at index 14 starts the fraction of the seconds
            for (int i = 0; i != value.length; i++) {
                // Only a '.' at index 14, just after the seconds, starts a fraction; a '.'
                // elsewhere leaves the value unchanged.
                if (value[i] == '.' && i == 14) {
                    // Starts just before the 'Z' and walks left over trailing zeros.
                    int index = value.length - 2;
                    while (index > 0 && value[index] == '0') {
                        index--;
                    }

                    // When every fraction digit was zero the '.' goes too: "20010203040506.000Z"
                    // becomes "20010203040506Z".
                    if (value[index] == '.') {
                        // it's an empty fraction!
                        byte[] tmp = new byte[index + 1];
                        System.arraycopy(value, 0, tmp, 0, index);
                        tmp[tmp.length - 1] = 'Z';
                        return tmp;
                    } else {
                        // Keeps the last non-zero digit: "20010203040506.120Z" becomes
                        // "20010203040506.12Z".
                        byte[] tmp = new byte[index + 2];
                        System.arraycopy(value, 0, tmp, 0, index + 1);
                        tmp[tmp.length - 1] = 'Z';
                        return tmp;
                    }
                }
            }
            return value;
        }
    }

    /**
     * Create a new ZuluTime.
     *
     * @param bytes raw ASCII-encoded bytes of this time
     */
    public ZuluTime(byte[] bytes) {
        super(bytes);
    }
}
