/*
 * Holds a BER BIT STRING whose contents array is a leading pad-bit count byte followed by the data
 * bytes. It encodes as primitive tag 3 with a definite length when short, or as constructed tag 35
 * with indefinite length and end-of-contents bytes. The constructed form is used when explicit
 * segments were given, or when the contents exceed segmentLimit bytes, in which case encode splits
 * them into primitive segments. encodedLength mirrors encode's layout, so the two must change
 * together.
 */
package unnamed;

import java.io.IOException;

/**
 * A BIT STRING that may be encoded as a constructed object consisting of a series of primitive bit string segments ended by an end of contents marker.
 */
public final class ConstructedBitString extends BitString {

    /**
     * The array of bit strings making up this bit string.
     */
    public final BitString[] segments;
    /**
     * Maximum size of each generated primitive segment's content, counting its pad byte, so each
     * full segment carries segmentLimit - 1 data bytes.
     */
    public final int segmentLimit;

    /**
     * @param segments the bit strings to concatenate; only the last one may have pad bits.
     */
    public ConstructedBitString(BitString[] segments) {
        // The superclass gets the joined bytes, so contents holds the whole string even when the
        // segments are also kept.
        super(ConstructedBitString.concatenate(segments));

        this.segments = segments;
        this.segmentLimit = 1000;
    }

    /**
     * Joins the segments into one contents array: the result starts with the last segment's pad
     * byte, followed by every segment's data bytes in order. No segments gives a single zero pad
     * byte; one segment returns that segment's own array.
     */
    public static byte[] concatenate(BitString[] segments) {
        switch (segments.length) {
            case 0:
                return new byte[]{ 0 };
            case 1:
                return segments[0].contents;
            default:
                int length = 0;
                // Every segment except the last must have a zero pad byte, because pad bits are
                // only allowed at the very end of the string.
                for (int i = 0; i != segments.length - 1; i++) {
                    if (segments[i].contents[0] != 0) {
                        CoroutineErrors.throwIllegalArgument("only the last nested bitstring can have padding");
                        return null;
                    }
                    length += (segments[i].contents.length - 1);
                }
                // The last segment counts its full length because its pad-byte slot becomes rv[0].
                // For example, contents lengths 3 and 4 give 2 + 4 = 6 bytes.
                length += segments[segments.length - 1].contents.length;
                byte[] rv = new byte[length];
                rv[0] = segments[segments.length - 1].contents[0];
                int dest = 1;
                for (int i = 0; i != segments.length; i++) {
                    byte[] src = segments[i].contents;
                    System.arraycopy(src, 1, rv, dest, src.length - 1);
                    dest += (src.length - 1);
                }
                return rv;
        }
    }

    @Override
    public void encode(Asn1Writer out, boolean withID) throws IOException {
        if (!this.isConstructed()) {
            int length = this.contents.length;
            out.writeIdentifier(3, withID);
            out.writeLength(length);
            out.write(this.contents, 0, length);
            return;
        }
        out.writeIdentifier(35, withID);

        // Indefinite length marker.
        out.write(0x80);

        // Given segments are written as they are; otherwise a contents array holding only the pad
        // byte writes no segments at all.
        if (this.segments != null) {
            out.writeElements(this.segments);
        } else if (this.contents.length >= 2) {
            int pad = this.contents[0];
            int dataLength = this.contents.length - 1;
            int lengthofSegment = (this.segmentLimit - 1);
            int currentOffset = 0;

            // Full segments always use pad 0, and only the final segment carries the real pad
            // count. Example: 2500 contents bytes give 2499 data bytes, written as 999 + 999 +
            // 501, with a last segment length of 502.
            while (dataLength > lengthofSegment) {
                out.write(3);
                out.writeLength(this.segmentLimit);
                out.write(0); // Pad
                out.write(this.contents, currentOffset + 1, lengthofSegment);

                currentOffset += lengthofSegment;
                dataLength -= lengthofSegment;
            }

            out.write(3); // Primitive
            out.writeLength(dataLength + 1);
            out.write(pad); // Pad
            out.write(this.contents, currentOffset + 1, dataLength);
        }

        // write BER end marker
        out.write(0);
        out.write(0);
    }

    @Override
    public boolean isConstructed() {
        // Long contents switch to the constructed form even without segments, so both the tag and
        // the length layout depend on this test.
        return this.segments != null || this.contents.length > this.segmentLimit;
    }

    @Override
    public int encodedLength(boolean withID) {
        if (!this.isConstructed()) {
            return Asn1Writer.getEncodedLength(this.contents.length, withID);
        }
        // Overhead of the constructed form: the identifier byte (when written), the 0x80
        // indefinite-length byte and the two end-of-contents bytes.
        int length = withID ? 4 : 3;

        if (this.segments != null) {
            for (int i = 0; i != this.segments.length; i++) {
                length += this.segments[i].encodedLength(true);
            }
        } else {
            if (this.contents.length < 2) {
                return length;
            }
            // This must match the split in encode. For 2500 contents bytes: (2500 - 2) / 999 = 2
            // full segments, and 2500 - 999 * 2 = 502 for the last segment.
            int fullSegments = (this.contents.length - 2) / (this.segmentLimit - 1);
            int lastSegmentLength = this.contents.length - (this.segmentLimit - 1) * fullSegments;

            length += (fullSegments * Asn1Writer.getEncodedLength(this.segmentLimit, true));
            length += Asn1Writer.getEncodedLength(lastSegmentLength, true);
        }

        return length;
    }

    /**
     * @param data    the bits making up the string.
     * @param padBits the number of extra bits at the end of the string.
     */
    public ConstructedBitString(byte[] data, int padBits) {
        super(data, padBits);

        this.segments = null;
        this.segmentLimit = 1000;
    }
}
