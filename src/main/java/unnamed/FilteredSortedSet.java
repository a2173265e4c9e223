/*
 * Sorted view over the backing set c that exposes only elements accepted by predicate X. Ordering
 * comes from the backing set's comparator. Each range view wraps the backing range with the same
 * predicate, so filtering carries over to headSet, subSet and tailSet results. Elements are tested
 * as they are read.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.c).comparator();
    }

    @Override
    public final Object first() {
        // Scans in ascending order and returns the first accepted element; if none is accepted,
        // Iterators.r() is called before returning null.
        Iterator iterator = this.c.iterator();
        iterator.getClass();
        ItemPredicate itemPredicate = this.X;
        itemPredicate.getClass();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (!itemPredicate.apply(object)) continue;
            return object;
        }
        Iterators.r();
        return null;
    }

    @Override
    public final SortedSet headSet(Object object) {
        return new FilteredSortedSet(((SortedSet) this.c).headSet(object), this.X);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.c;
        // Walks down from the top, cutting off each rejected element e with headSet(e). For
        // backing {1, 2, 3} and an even-only predicate, 3 is rejected, {1, 2} remains and 2 is
        // returned. If nothing is accepted, last() on the emptied set throws
        // NoSuchElementException.
        while (true) {
            Object e;
            if (this.X.apply(e = sortedSet.last())) {
                return e;
            }
            sortedSet = sortedSet.headSet(e);
        }
    }

    @Override
    public final SortedSet subSet(Object object, Object object2) {
        return new FilteredSortedSet(((SortedSet) this.c).subSet(object, object2), this.X);
    }

    @Override
    public final SortedSet tailSet(Object object) {
        return new FilteredSortedSet(((SortedSet) this.c).tailSet(object), this.X);
    }

    public FilteredSortedSet(Set set, ItemPredicate itemPredicate) {
        super(set, itemPredicate);
    }
}
