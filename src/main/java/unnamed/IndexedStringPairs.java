/*
 * Stores string pairs in two parallel arrays whose first size slots are in use; the arrays may be
 * longer than size. Lookup, equality and hashing all look only at those first size slots, so spare
 * capacity never affects comparison.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Parallel arrays of string keys and values.
 */
public final class IndexedStringPairs implements Iterable, Cloneable {
    public static final String[] EMPTY_STRINGS = new String[0];
    public String[] keys;
    public String[] values;
    public int size = 0;
    public IndexedStringPairs() {
        String[] strArray = EMPTY_STRINGS;
        this.keys = strArray;
        // Both arrays start as the one shared empty array, with size 0.
        this.values = strArray;
    }

    /**
     * Linear scan of the used slots using equals. It returns the first matching index or -1, and a
     * null key goes to ErrorThrower.fail instead of being searched.
     */
    public final int indexOfKey(String key) {
        if (key == null) {
            ErrorThrower.fail("Object must not be null");
            return 0;
        }
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object clone() {
        try {
            // copies object refs to start
            IndexedStringPairs clone = (IndexedStringPairs) super.clone();
            clone.size = this.size;
            // the clone keeps the current arrays; this instance switches to trimmed copies
            String[] keys = this.keys;
            int size = this.size;
            String[] newKeys = new String[size];
            // The copy length is capped by the old array length, so if size ever exceeded it the
            // remaining slots stay null. With keys of length 8 and size 3, newKeys has length 3
            // and receives 3 entries.
            int minSize = Math.min(keys.length, size);
            System.arraycopy(keys, 0, newKeys, 0, minSize);
            this.keys = newKeys;
            String[] values = this.values;
            int size1 = this.size;
            String[] newValues = new String[size1];
            int minSize1 = Math.min(values.length, size1);
            System.arraycopy(values, 0, newValues, 0, minSize1);
            this.values = newValues;
            return clone;
        } catch (CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable; if it were, the exception is
            // reported and null is returned.
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IndexedStringPairs.class != obj.getClass()) {
            return false;
        }
        IndexedStringPairs that = (IndexedStringPairs) obj;
        if (this.size != that.size
                || !Arrays.equals(this.keys, 0, this.size, that.keys, 0, that.size)
                || !Arrays.equals(this.values, 0, this.size, that.values, 0, that.size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.size;
        result = 31 * result + Arrays.hashCode(Arrays.copyOf(this.keys, this.size));
        return 31 * result + Arrays.hashCode(Arrays.copyOf(this.values, this.size));
    }

    @Override
    public final Iterator iterator() {
        return new IndexedPairIterator(this, 1);
    }
}
