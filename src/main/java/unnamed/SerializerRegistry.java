/*
 * Stores an immutable copy of a list sorted by DEFAULT_SERIALIZERS, a comparator built from
 * KeySelector 19 and natural ordering. The static block builds an empty instance and looks up
 * bundle keys 0 and 1, keeping none of the results.
 */
package unnamed;

import java.util.List;

public final class SerializerRegistry {
    public static final KeyedComparator DEFAULT_SERIALIZERS = new KeyedComparator(new KeySelector(19), NaturalOrder.INSTANCE);
    public final RegularImmutableList descriptor;

    static {
        FixedListIterator emptyIterator = IndexEntry.EMPTY_ITERATOR;
        new SerializerRegistry(RegularImmutableList.EMPTY);
        BundleKeys.keyFor(0);
        BundleKeys.keyFor(1);
    }

    public SerializerRegistry(List list) {
        this.descriptor = IndexEntry.sortedCopyOf(DEFAULT_SERIALIZERS, list);
    }
}
