/*
 * Builds immutable hash-backed sets from arrays or collections. Depending on how many distinct
 * elements remain, the result is an empty set, a single-element set, or an open-addressing table.
 * construct deduplicates the input array in place, sizes the table with chooseTableSize, and may
 * recurse with a smaller count. copyOf returns an existing set when it can. The list view is built
 * lazily and cached.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableHashSet extends FrozenCollection implements Set {

    public transient IndexEntry cachedAsList;

    public static final int SERIAL_VERSION_UID;

    static {
        SERIAL_VERSION_UID = 0;
    }

    public static int chooseTableSize(final int setSize) {
        // Returns a power of two that keeps the load at or under 0.7. For example, n=5 gives 8
        // (5.6 >= 5), and n=6 gives 16 (5.6 < 6). Sizes below 2 are treated as 2, which gives 4.
        final int n = Math.max(setSize, 2);
        if (n < 751619276) {
            // Compute smallest power of 2 >= n
            int i2 = Integer.highestOneBit(n - 1) << 1;
            while (i2 * 0.7 < n) {
                i2 <<= 1;
            }
            return i2;
        }
        // Beyond the first threshold the table is fixed at 2^30 slots, and n of 2^30 or more fails
        // the argument check.
        ArgumentChecks.checkArgument("collection too large", n < 1073741824);
        return 1073741824;
    }

    /**
     * Constructs a set from the first {@code n} elements of {@code contents}. If {@code k} is the
     * size of the returned set, then the unique elements are in the first {@code k} positions of {@code
     * contents}, and {@code contents[i] == null} for {@code k <= i < n}.
     */
    public static ImmutableHashSet construct(final Object[] contents, final int n) {
        switch (n) {
            case 0: {
                final ImmutableObjectList empty = ImmutableObjectList.EMPTY;
                return empty;
            }
            case 1: {
                final Object o = contents[0];
                Objects.requireNonNull(o);
                final SingleElementSet singleElementSet = new SingleElementSet(o);
                return singleElementSet;
            }
            default: {
                // Hash table
                final int tableSize = chooseTableSize(n);
                final Object[] table = new Object[tableSize];
                final int mask = tableSize - 1;
                int hashCode = 0;
                int uniques = 0;
                // Distinct elements are compacted to the front of contents in first-seen order,
                // and hashCode accumulates the sum of their hashes.
                for (int i = 0; i < n; i++) {
                    final Object element = contents[i];
                    if (element == null) {
                        // A null element is reported and the method throws instead of returning a set.
                        HttpConfig.reportError(StringConcat.join(i, "at index "));
                        throw new NullPointerException("at index " + i);
                    }
                    final int int1 = element.hashCode();
                    // Linear probing until a free slot or an equal element is found
                    for (int probe = IconFactory.spread(int1); ; probe++) {
                        final int index = probe & mask;
                        final Object item = table[index];
                        if (item == null) {
                            contents[uniques] = element;
                            table[index] = element;
                            hashCode += int1;
                            uniques++;
                            break;
                        }
                        if (item.equals(element)) {
                            break;
                        }
                    }
                }
                // Clears the slots from uniques up to n, as the contract above requires.
                Arrays.fill(contents, uniques, n, null);
                if (uniques == 1) {
                    final Object o2 = contents[0];
                    Objects.requireNonNull(o2);
                    final SingleElementSet singleElementSet2 = new SingleElementSet(o2);
                    return singleElementSet2;
                }
                // For example, n=10 picks a 16-slot table; if only 2 elements are distinct,
                // chooseTableSize(2)=4 is less than 8, so the set is rebuilt with a 4-slot table.
                if (chooseTableSize(uniques) < tableSize / 2) {
                    // Many duplicates: rebuild with a smaller table
                    return construct(contents, uniques);
                }
                final int length = contents.length;
                // The backing array is trimmed only when fewer than three quarters of contents are
                // used. For length 8 the limit is 6, so 5 uniques are copied into 5 slots, while 6
                // uniques keep the full array with its trailing nulls.
                final Object[] elements = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(contents, uniques) : contents;
                return new ImmutableObjectList(hashCode, mask, uniques, elements, table);
            }
        }
    }

    public static ImmutableHashSet copyOf(final Collection elements) {
        // Sorted sets and partial-view sets are copied; any other instance is returned as it is.
        if (elements instanceof ImmutableHashSet && !(elements instanceof SortedSet)) {
            final ImmutableHashSet set = (ImmutableHashSet) elements;
            if (!set.isPartialView()) {
                return set;
            }
        }
        final Object[] array = elements.toArray();
        return construct(array, array.length);
    }

    @Override
    public IndexEntry asList() {
        // Built on first use and stored in a transient field, so it is not serialized and is
        // rebuilt on demand after deserialization.
        IndexEntry of = this.cachedAsList;
        if (of == null) {
            of = this.createAsList();
            this.cachedAsList = of;
        }
        return of;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        // When both sides are ImmutableObjectList, differing hash codes prove the sets unequal
        // without comparing elements.
        if (object instanceof ImmutableHashSet && this instanceof ImmutableObjectList
                && object instanceof ImmutableObjectList
                && ((ImmutableObjectList) this).cachedHashCode != object.hashCode()) {
            return false;
        }
        return ComposableFactory.setEquals((Set) this, object);
    }

    @Override
    public int hashCode() {
        return ComposableFactory.setHashCode((Set) this);
    }

    public IndexEntry createAsList() {
        final Object[] array = this.toArray(ImmutableHashSet.EMPTY_ARRAY);
        final FixedListIterator emptyIterator = IndexEntry.EMPTY_ITERATOR;
        return IndexEntry.of(array, array.length);
    }

}
