/*
 * Computes the bit length of a chain of encoded text segments in which each chunk links to the
 * chunk after it, and its bitSize includes the bits of every later chunk. A header of
 * countBits(version) plus 4 bits is added only when a chunk starts a new run. The payload cost
 * then depends on the mode ordinal and the segment length.
 */
package unnamed;

public final class EncodedChunk {
    public final int bitSize;
    public final int bitSizeDelta;
    public final int length;
    public final EncodedChunk next;
    public final int start;
    public final EncodeMode type;

    public EncodedChunk(EncodingSource source, EncodeMode type, int start, int encoderIndex, int length, EncodedChunk next, SymbolVersion version) {
        this.type = type;
        this.start = start;
        // Non-byte chunks that have a next chunk inherit its index, so hasDifferentByteSize can be
        // true only for byte chunks.
        this.bitSizeDelta = (type != EncodeMode.BYTE && next != null) ? next.bitSizeDelta : encoderIndex;
        this.length = length;
        this.next = next;
        int total = next != null ? next.bitSize : 0;
        boolean hasDifferentByteSize = (type == EncodeMode.BYTE && next == null && this.bitSizeDelta != 0) || (next != null && this.bitSizeDelta != next.bitSizeDelta);
        if (next == null || type != next.type || hasDifferentByteSize) {
            total += type.countBits(version) + 4;
        }

        switch (type.ordinal()) {
            case 1:
                // For example, ordinal 1 with length 3 and no next chunk gives total =
                // countBits(version) + 4 + 10.
                if (this.length == 1) {
                    total += 4;
                } else if (this.length == 2) {
                    total += 7;
                } else {
                    total += 10;
                }
                break;
            case 2:
                if (this.length == 1) {
                    total += 6;
                } else {
                    total += 11;
                }
                break;
            case 4:
                // Byte mode: bits of the slice encoded with the selected charset
                EncoderSet charsetEncoder = (EncoderSet) source.charsets;
                String slice = ((String) source.text).substring(start, start + length);
                int byteLength = slice.getBytes(charsetEncoder.encoders[encoderIndex].charset()).length;
                total += 8 * byteLength;
                // A byte chunk whose encoder index differs from the next chunk's, or that is last
                // with a nonzero index, adds 12 more bits on top of any header.
                if (hasDifferentByteSize) {
                    total += 12;
                }
                break;
            case 6:
                total += 13;
                break;
        }
        this.bitSize = total;
    }
}
