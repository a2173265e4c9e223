/*
 * Represents an octet string that is always encoded in constructed, indefinite-length form, either
 * from explicit segments or by slicing its flat contents into chunks of segmentSize bytes.
 * concatenate joins segment contents into one array, encode writes the identifier, the 0x80 length
 * byte, the pieces and the two end-of-contents zeros, and encodedLength predicts the byte count of
 * that same output. The two must change together, since a mismatch would make the reported length
 * disagree with what is written.
 */
package unnamed;

import java.io.IOException;

public final class ConstructedOctetString extends Asn1OctetString
{
    public final Asn1OctetString[] segments;
    /**
     * Fixed at 1000 by the constructor; it caps each chunk that encode writes when segments is
     * null.
     */
    public final int segmentSize;

    public ConstructedOctetString(byte[] string, Asn1OctetString[] segments) {
        super(string);
        this.segments = segments;
        this.segmentSize = 1000;
    }

    /**
     * An empty array yields EMPTY, and a single segment's contents array is returned itself rather
     * than copied, so the caller shares it with that segment.
     */
    public static byte[] concatenate(Asn1OctetString[] segs) {
        switch (segs.length) {
            case 0:
                return Asn1OctetString.EMPTY;
            case 1:
                return segs[0].contents;
            default:
                int length = 0;
                for (int i = 0; i < segs.length; i ++) {
                    byte[] string = segs[i].contents;
                    length += string.length;
                }
                // Two passes: the first sums the lengths, the second copies each segment at
                // running offset i; for example, segments of 3 and 5 bytes give an 8-byte array
                // with the second copied at offset 3.
                byte[] string = new byte[length];
                int i = 0;
                for (int j = 0; j != segs.length; j++) {
                    byte[] b = segs[j].contents;
                    System.arraycopy(b, 0, string, i, b.length);
                    i += b.length;
                }
                return string;
        }
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        // constructed octet string in indefinite-length form
        out.writeIdentifier(36, withTag);
        out.writeByte(0x80);
        if (this.segments == null) {
            int next = 0;
            while (next < this.contents.length) {
                // Example: 2500 content bytes are written as chunks of 1000, 1000 and 500 bytes,
                // each with tag 4 and its own length; empty contents write no chunk at all.
                int limit = Math.min(contents.length - next, this.segmentSize);
                out.writeIdentifier(4, true);
                out.writeLength(limit);
                out.write(this.contents, next, limit);
                next += limit;
            }

        } else {
            // Explicit segments are written as given by writeElements, without re-chunking to
            // segmentSize.
            out.writeElements(this.segments);
        }
        // end-of-contents octets
        out.writeByte(0);
        out.writeByte(0);
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Counts the two end-of-contents bytes plus the identifier and 0x80 length byte: 2 + 2 = 4
        // with the tag, 2 + 1 = 3 without it.
        int length = 2 + (withTag ? 2 : 1);
        if (this.segments  != null) {
            for (int i = 0; i < segments.length; i++) {
                length += segments[i].encodedLength(true);
            }
            return length;
        }
        int segmentLength = this.segmentSize;
        // Example: 2500 bytes give count 2 full chunks of 1000 and a remainder of 500 that is
        // sized separately; exactly 2000 bytes leave remaining 0 and add nothing.
        int count = this.contents.length / segmentLength;
        length += count * Asn1OutputStream.encodedLengthOf(segmentLength, true);
        int remaining = this.contents.length - count * segmentLength;
        if (remaining > 0) {
            length += Asn1OutputStream.encodedLengthOf(remaining, true);
        }
        return length;
    }
}
