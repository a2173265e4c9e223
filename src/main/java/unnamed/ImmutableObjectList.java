/*
 * An immutable set that keeps elements in order in one array and uses a separate open-addressed
 * hash table only for membership checks. Copying, iteration and the list view read just the first
 * length slots of elements, while contains probes the table. The hash code is supplied
 * precomputed. EMPTY shares one zero-length array for both roles, so its lookups end without
 * hashing.
 */
package unnamed;

public final class ImmutableObjectList extends ImmutableHashSet {
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, 0, 0, EMPTY_ELEMENTS, EMPTY_ELEMENTS);
    public final transient Object[] elements;
    public final transient Object[] hashTable;
    public final transient int hashCodeValue;
    public final transient int hashMask;
    public final transient int length;

    public ImmutableObjectList(int hashCodeValue, int hashMask, int length, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dest, int offset) {
        // Copies only the first length elements, so the backing array may be longer than the set;
        // returns the next free offset in dest.
        System.arraycopy(this.elements, 0, dest, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never a member, and an empty table yields false before any hashing.
        if (obj != null) {
            Object[] table = this.hashTable;
            if (table.length != 0) {
                // linear probing through the open-addressed table
                int index = IconFactory.smearedHash(obj);
                while (true) {
                    // The mask keeps the index inside the table and wraps past its end, so
                    // hashMask must be below the table length. Example: with mask 7 and start
                    // index 6, the probe visits 6, 7, 0, 1 and so on.
                    index &= this.hashMask;
                    Object candidate = table[index];
                    // An empty slot ends the probe run, so the object is absent; the loop relies
                    // on the table holding at least one null or a match.
                    if (candidate == null) {
                        return false;
                    } else if (candidate.equals(obj)) {
                        return true;
                    } else {
                        index++;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final Object[] elementArray() {
        // Hands out the backing array itself, not a copy, so callers must not write to it.
        return this.elements;
    }

    @Override
    public final int elementsEnd() {
        return this.length;
    }

    @Override
    public final int elementsStart() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Returns the value given to the constructor; it is never recomputed from the elements.
        return this.hashCodeValue;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyListIterator elementIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final IndexEntry createList() {
        return IndexEntry.fromArray(this.elements, this.length);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
