/*
 * Growable list of primitive longs, backed by an array that may be longer than size. Only the
 * first size slots count for equality, hashing and printing.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    /**
     * Slots at index size and above are unused capacity.
     */
    public long[] elements;
    public int size;

    public LongList(int initialCapacity) {
        long[] initialElements;
        if (initialCapacity == 0) {
            // A capacity of 0 shares the empty constant array; the first add() then allocates a
            // real one.
            initialElements = LongArrays.EMPTY;
        } else {
            initialElements = new long[initialCapacity];
        }
        this.elements = initialElements;
    }

    public LongList() {
        this(16);
    }

    public final void add(long element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            // Grows to the larger of newSize and 1.5 times the current length. For example, a full
            // array of 16 grows to 24, and an empty array of 0 grows to 1.
            this.elements = Arrays.copyOf(this.elements, Math.max(newSize, (this.elements.length * 3) / 2));
        }
        this.elements[this.size] = element;
        this.size++;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongList) {
            LongList otherList = (LongList) other;
            // Lists with different sizes are never equal. Otherwise slots 0 to size-1 are
            // compared, and two empty lists are equal.
            if (otherList.size != this.size) {
                return false;
            }
            long[] elements = this.elements;
            long[] elements2 = otherList.elements;
            IntRange range = RangeUtils.indices(0, this.size);
            int j = range.first;
            int end = range.last;
            if (j > end) {
                return true;
            }
            while (true) {
                if (elements[j] != elements2[j]) {
                    return false;
                }
                if (j == end) {
                    return true;
                }
                j++;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long[] elements = this.elements;
        int hashCode = 0;
        for (int i = 0; i < this.size; i++) {
            // Adds up 31 times each element's hash, so lists holding the same values in any order
            // hash alike.
            hashCode += Long.hashCode(elements[i]) * 31;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] elements = this.elements;
        int count = this.size;
        // Prints the elements in the form [1, 2, 3], with a comma and space before every element
        // but the first.
        for (int index = 0; index < count; index++) {
            long element = elements[index];
            if (index == -1) {
                sb.append((CharSequence) "...");
                return sb.toString();
            } else if (index == 0) {
                sb.append(element);
            } else {
                sb.append((CharSequence) ", ");
                sb.append(element);
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
