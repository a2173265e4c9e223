/*
 * A Comparator with four orderings picked by mode, each reading its delegate in a different way.
 * Mode 0 compares keys produced by a selector; mode 1 orders map entries by descending key rank;
 * mode 2 uses a comparator and breaks ties by the entries' sort keys; any other mode uses another
 * SortKeyComparator and breaks ties by each entry's order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator whose ordering is chosen by {@code mode}.
 */
public final class SortKeyComparator implements Comparator {
    public final int mode;
    /**
     * Its type depends on mode: a KeySelector, a KeyRanker, a Comparator or a SortKeyComparator; a
     * wrong pairing fails with ClassCastException in compare.
     */
    public final Object delegate;

    /**
     * Create a comparator that breaks ties of the delegate by entry key.
     *
     * @param delegate payload comparator
     */
    public SortKeyComparator(Comparator delegate) {
        this.mode = 2;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                KeySelector selector = (KeySelector) delegate;
                return Comparisons.compareValues((Comparable) selector.invoke(o1), (Comparable) selector.invoke(o2));
            }
            case 1: {
                // descending by the rank of the entry keys
                Map.Entry entry = (Map.Entry) o2;
                KeyRanker ranker = (KeyRanker) delegate;
                // The arguments are swapped to get descending order: if o1's key has rank 1 and
                // o2's rank 3, the call compares 3 with 1 and the positive result places o1 after
                // o2.
                return Comparisons.compareValues(ranker.rankOf(entry.getKey()), ranker.rankOf(((Map.Entry) o1).getKey()));
            }
            case 2: {
                int payloadOrdering = ((Comparator) delegate).compare(o1, o2);
                // The sort key is read only on a tie, so in mode 2 only tied arguments need to be
                // SortKeyEntry.
                if (payloadOrdering == 0) {
                    final SortKey a = ((SortKeyEntry) o1).key;
                    final SortKey b = ((SortKeyEntry) o2).key;
                    payloadOrdering = SortKey.COMPARATOR.compare(a, b);
                }
                return payloadOrdering;
            }
            default: {
                int payloadOrdering = ((SortKeyComparator) delegate).compare(o1, o2);
                // Ties fall back to ascending order: entries with order 4 and 7 give a negative
                // result, placing the first one first.
                return payloadOrdering == 0
                        ? Comparisons.compareValues(Integer.valueOf(((SortKeyEntry) o1).order), Integer.valueOf(((SortKeyEntry) o2).order))
                        : payloadOrdering;
            }
        }
    }

    /**
     * Any mode other than 0, 1 or 2 selects the default branch, which needs a SortKeyComparator
     * delegate.
     */
    public SortKeyComparator(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
