/*
 * Casts both arguments to SortItem, settles the SpecialItem cases first, then defers either to
 * sortKey ordering or to the sorter.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders items by sort key, or by the sorter's score when one is set; special items go last.
 */
public final class ItemOrderComparator implements Comparator {
    public final Sorter sorter;
    public final SortScope scope;

    public ItemOrderComparator(Sorter sorter, SortScope sortScope) {
        this.sorter = sorter;
        this.scope = sortScope;
    }

    @Override
    public final int compare(Object o, Object o1) {
        SortItem a = (SortItem) o;
        SortItem b = (SortItem) o1;
        if (a instanceof SpecialItem) {
            return b instanceof SpecialItem ? 0 : 1;
        }
        if (b instanceof SpecialItem) {
            return -1;
        }

        Sorter localSorter = sorter;
        if (localSorter == null) {
            return a.sortKey().compareTo(b.sortKey());
        }
        List list = Arrays.asList(new SortItem[]{a, b});
        // The sorter receives the pair as the list [a, b] with the stored scope; its result is
        // unwrapped and cast to int, so a fractional value such as 0.7 becomes 0 and counts as a
        // tie.
        return (int) NumberUtils.unwrap(localSorter.apply(scope, list).value());
    }
}
