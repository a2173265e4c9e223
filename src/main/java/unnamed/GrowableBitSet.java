/*
 * Bits are appended in order into packed 32-bit words, where bit n lives in words[n / 32] at
 * position n % 32. size counts the appended bits, and words grows only through ensureCapacity, so
 * storage may exceed size. Clone, equality and hashing all work on the whole word array.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableBitSet implements Cloneable {
    /**
     * New instances share this zero-length array until the first append. ensureCapacity replaces
     * it rather than writing into it.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public int size;
    public int[] words;

    public GrowableBitSet() {
        this.size = 0;
        this.words = EMPTY_INTS;
    }

    public final void appendBit(boolean z) {
        int i = this.size + 1;
        ensureCapacity(i);
        if (z) {
            int[] iArr = this.words;
            int i2 = this.size;
            int i3 = i2 / 32;
            // Sets the bit at index size. For example, with size 37 it ORs bit 5 into words[1].
            iArr[i3] = (1 << (i2 & 31)) | iArr[i3];
        }
        this.size = i;
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.words;
        if (i > iArr.length * 32) {
            // Grows with about one third of slack, rounded up to whole words. For example, a
            // request for 33 bits gives ceil(33 / 0.75) = 44, and (44 + 31) / 32 = 2 words, which
            // hold 64 bits.
            int[] iArr2 = new int[((int) Math.ceil(i / 0.75f) + 31) / 32];
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            this.words = iArr2;
        }
    }

    /**
     * Appends the low i2 bits of i, most significant first. Value 5 with i2 = 3 appends 1, 0, 1. A
     * count outside 0..32 goes to Errors.illegalArgument and returns before anything changes.
     */
    public final void appendBits(int i, int i2) {
        if (i2 < 0 || i2 > 32) {
            Errors.illegalArgument("Num bits must be between 0 and 32");
            return;
        }
        int i3 = this.size;
        ensureCapacity(i3 + i2);
        for (int i4 = i2 - 1; i4 >= 0; i4--) {
            if ((i & (1 << i4)) != 0) {
                int[] iArr = this.words;
                int i5 = i3 / 32;
                iArr[i5] = (1 << (i3 & 31)) | iArr[i5];
            }
            i3++;
        }
        this.size = i3;
    }

    @Override
    public final Object clone() {
        // The clone gets its own copy of the array, so later appends to either set do not show in
        // the other.
        int[] iArrCopyOf = Arrays.copyOf(this.words, this.words.length);
        GrowableBitSet growableBitSet = new GrowableBitSet(0);
        growableBitSet.words = iArrCopyOf;
        growableBitSet.size = this.size;
        return growableBitSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GrowableBitSet)) {
            return false;
        }
        GrowableBitSet growableBitSet = (GrowableBitSet) obj;
        // Arrays.equals also compares array lengths, so equal bits held in arrays of different
        // capacity compare unequal.
        return this.size == growableBitSet.size && Arrays.equals(this.words, growableBitSet.words);
    }

    public final boolean getBit(int i) {
        // There is no check against size. Indices past size read unused zero bits, and indices
        // past words.length * 32 throw.
        return (this.words[i / 32] & (1 << (i & 31))) != 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.words) + (this.size * 31);
    }

    public final int sizeInBytes() {
        // Rounds up to whole bytes, so 9 bits need 2 bytes.
        return (this.size + 7) / 8;
    }

    @Override
    public final String toString() {
        // Capacity allows one separator per 8 bits plus one character per bit. Each group of 8 is
        // preceded by a space, with X marking a set bit and . a clear one.
        StringBuilder sb = new StringBuilder((this.size / 8) + 1 + this.size);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in.
    public GrowableBitSet(int i) {
    }
}
