/*
 * Exposes a window of bytesLength bytes, starting at bytesOffset, inside the array handed to the
 * parent constructor. Every read adds bytesOffset to the caller's index, so index 0 is the first
 * byte of the window.
 */
package unnamed;

public final class BoundedByteString extends LiteralByteString {
    public final int bytesLength;
    public final int bytesOffset;

    public BoundedByteString(byte[] source, int offset, int length) {
        super(source);
        // Rejects a window that would run outside the source array, before either field is set.
        ByteString.checkRange(offset, offset + length, source.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.bytesLength;
        // One test catches both a negative index and an index at or past the end
        if ((length - (i + 1) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(StringJoins.prefixInt(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringPairs.joinInts(i, length, "Index > length: ", ", "));
        }
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final void copyTo(int length, byte[] target) {
        // Copies the first length bytes of the window to the start of target; length is not
        // checked against bytesLength here.
        System.arraycopy(this.bytes, this.bytesOffset, target, 0, length);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.bytesOffset;
    }

    @Override
    public final byte internalByteAt(int i) {
        // Same read as byteAt but without the bounds test.
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final int size() {
        return this.bytesLength;
    }
}
