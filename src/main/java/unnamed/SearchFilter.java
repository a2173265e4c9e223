/*
 * Value object pairing a set of items with an optional predicate. EMPTY holds an empty set and no
 * predicate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class SearchFilter {

    public final Set items;
    public final FilterPredicate predicate;
    public static final SearchFilter EMPTY;

    public SearchFilter(Set items, FilterPredicate predicate) {
        super();
        this.items = items;
        this.predicate = predicate;
    }

    static {
        ArrayList arrayList = new ArrayList();
        EMPTY = new SearchFilter(CollectionUtils.toSet(arrayList), null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SearchFilter) {
            SearchFilter other2 = (SearchFilter)other;
            // Equality needs equal item sets and predicates that Objects2.areEqual accepts. These
            // match the two inputs hashCode mixes, where a null predicate adds 0 to the hash.
            return other2.items.equals(items) && Objects2.areEqual(other2.predicate, predicate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = SharedHelpers.hashStep(items, 1517, 41);
        return hash + (predicate != null ? predicate.hashCode() : 0);
    }

}
