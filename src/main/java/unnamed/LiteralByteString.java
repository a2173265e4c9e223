/*
 * Byte string backed directly by the array passed in, with byte reads indexed from
 * getOffsetIntoBytes, which is 0 here. Subclasses may override that offset. equals takes shortcuts
 * before it compares bytes one by one: identity, size, emptiness, and differing cached hashes.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A hash of 0 is treated as not yet computed, which is why equals only compares hashes
        // when both are non-zero.
        this.hash = 0;
        if (bytes == null) throw new NullPointerException();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        byte b = bytes[index];
        return b;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ByteString)) return false;
        if (size() != ((ByteString) other).size()) return false;
        if (size() == 0) return true;
        // Other ByteString types decide equality themselves, with this object passed as the
        // argument.
        if (!(other instanceof LiteralByteString)) {
            return other.equals(this);
        }
        LiteralByteString otherLit = (LiteralByteString) other;
        int hashA = this.hash;
        int hashB = otherLit.hash;
        if (hashA != 0 && hashB != 0 && hashA != hashB) {
            return false;
        }
        int n = size();
        if (n > otherLit.size()) {
            throw new IllegalArgumentException("Length too large: " + n + size());
        }
        if (n > otherLit.size()) {
            StringBuilder sb = HashUtils.newBuilderIntStrings(n, "Ran off end of other: 0, ", ", ");
            sb.append(otherLit.size());
            throw new IllegalArgumentException(sb.toString());
        }
        byte[] mine = this.bytes;
        byte[] theirs = otherLit.bytes;
        // The comparison runs across both arrays from their own offsets for n bytes, and it stops
        // at the first byte that differs.
        int end = getOffsetIntoBytes() + n;
        int i = getOffsetIntoBytes();
        int j = otherLit.getOffsetIntoBytes();
        while (i < end) {
            if (mine[i] != theirs[j]) return false;
            i++;
            j++;
        }
        return true;
    }

    @Override
    public void copyTo(int len, byte[] dest) {
        // Copies the first len bytes into the start of dest; it throws if len exceeds either
        // array.
        System.arraycopy(this.bytes, 0, dest, 0, len);
    }

    public int getOffsetIntoBytes() {
        return 0;
    }

    public byte internalByteAt(int index) {
        byte b = bytes[index];
        return b;
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public int size() {
        byte[] b = this.bytes;
        int len = b.length;
        return len;
    }
}
