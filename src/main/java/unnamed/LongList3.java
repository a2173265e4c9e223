/*
 * Growable list of primitive longs with two modes that only add tells apart. The capacity
 * constructor sets $r8$classId 0, and add then appends every value. The no-arg constructor sets 1
 * and starts with an empty array, and add then skips values already present. addAll, contains, get
 * and remove behave the same in both modes and all work on the first size slots of elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongList3 {
    public final int $r8$classId;
    public int size;
    public long[] elements;

    public LongList3() {
        this.$r8$classId = 1;
        this.elements = new long[0];
    }

    public LongList3(int capacity) {
        this.$r8$classId = 0;
        this.elements = new long[capacity];
    }

    public final void add(long value) {
        switch(this.$r8$classId) {
            case 0: {
                int count = this.size;
                long[] values = this.elements;
                if(count == values.length) {
                    // Doubling the capacity keeps appends cheap. Taking the max with count + 1
                    // lets a zero-capacity list still grow: 0 becomes 1, then 2, then 4.
                    values = Arrays.copyOf(values, Math.max(count + 1, count * 2));
                    this.elements = values;
                }

                values[this.size] = value;
                ++this.size;
                return;
            }
            default: {
                // Set-like variant: values already present are skipped.
                if(this.contains(value)) {
                    return;
                }

                int count = this.size;
                long[] values = this.elements;
                if(count >= values.length) {
                    // Set mode starts from a zero-length array, so its capacity grows 0, 1, 2, 4,
                    // 8 as distinct values arrive.
                    values = Arrays.copyOf(values, Math.max(count + 1, values.length * 2));
                    this.elements = values;
                }

                values[count] = value;
                // count was read from size just above, so size becomes count + 1 here.
                if(count >= this.size) {
                    this.size = count + 1;
                    return;
                }

                return;
            }
        }
    }

    public void addAll(long[] values) {
        int newSize = this.size + values.length;
        long[] current = this.elements;
        if(newSize > current.length) {
            // The new capacity is whichever is larger, double the old capacity or exactly the
            // needed size. For example, capacity 4 and size 3 plus 3 new values gives newSize 6
            // and capacity max(8, 6) = 8.
            int capacity = Math.max(current.length * 2, newSize);
            long[] grown = Arrays.copyOf(this.elements, capacity);
            this.elements = grown;
        }

        // Appends the whole array as is, with no duplicate check, even in set mode.
        System.arraycopy(values, 0, this.elements, this.size, values.length);
        this.size = newSize;
    }

    public boolean contains(long value) {
        int count = this.size;
        int index;
        for(index = 0; index < count; ++index) {
            if(this.elements[index] == value) {
                return true;
            }
        }

        return false;
    }

    public long get(int index) {
        // The check is against size, not capacity, so spare slots past size cannot be read.
        if(index >= 0 && index < this.size) {
            return this.elements[index];
        }
        // BoundsChecks receives the size and a message built from the index. The 0 is returned
        // only if that call returns normally.
        BoundsChecks.failIndexOutOfBounds(this.size, HashUtils.newBuilderIntStrings(index, "Invalid index ", ", size is "));
        return 0;
    }

    public void remove(long value) {
        int index = 0;
        int count = this.size;
        while(index < count) {
            if(value == this.elements[index]) {
                // Only the first match is removed, and later elements shift left by one. For
                // example, [4, 7, 9] minus 7 gives [4, 9] with size 2, and the old last slot stays
                // in the array beyond size.
                count = this.size - 1;
                while(index < count) {
                    long[] items = this.elements;
                    items[index] = items[index + 1];
                    ++index;
                }

                --this.size;
                return;
            }

            ++index;
        }
    }
}
