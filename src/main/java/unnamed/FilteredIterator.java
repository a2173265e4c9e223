/*
 * Yields only those elements of an underlying iterator that pass a filter, either an ItemPredicate
 * or membership in a FilterSource's members collection. hasNext looks ahead one element and
 * stashes it in nextItem. next hands that element out and resets the state, so the following
 * hasNext searches again instead of returning the same item.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends BaseIterator {
    public Object nextItem;
    /**
     * Lookahead state. It starts at 2 and is set back to 2 after each next; it is 4 while a search
     * runs, 1 when nextItem holds a match, and 3 once the source is exhausted.
     */
    public int state = 2;
    public int mode;
    public Object source;
    public Iterator iterator;

    public FilteredIterator(FilterSource filterSource) {
        this();
        mode = 1;
        source = filterSource;
        iterator = filterSource.iterable.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Re-entering hasNext while a search is running, for example from inside the predicate,
        // fails this check because the state is still 4.
        MathUtils.checkState(this.state != 4);
        // The derived ordinal decides the outcome: 0 returns true with the stashed item, 2 returns
        // false, and any other value runs a new search.
        final int n = AnnotationSpecs.toStateOrdinal(this.state);
        if (n != 0) {
            if (n != 2) {
                this.state = 4;
                Object found = null;
                Object source = this.source;
                Iterator iterator = this.iterator;
                Object candidate;
                // mode 0 filters by the predicate, otherwise keeps elements contained in the source's members
                search: switch (mode) {
                    case 0:
                        do {
                            if (!iterator.hasNext()) {
                                this.state = 3;
                                break search;
                            }
                            candidate = iterator.next();
                        } while (!((ItemPredicate) source).apply(candidate));
                        found = candidate;
                        break;
                    default:
                        do {
                            if (!iterator.hasNext()) {
                                this.state = 3;
                                break search;
                            }
                            candidate = iterator.next();
                        } while (!((FilterSource) source).members.contains(candidate));
                        found = candidate;
                        break;
                }
                // On exhaustion found is still null, so nextItem is cleared as well.
                this.nextItem = found;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // Inside a search over [3, 8, 5] with an even-number test, 3 is skipped and 8 is stashed
        // with state 1. The following search skips 5, finds nothing more and sets state 3.
        if (this.hasNext()) {
            // Nulling nextItem drops the reference to the element handed out, and state 2 sends
            // the next hasNext through the ordinal check again.
            this.state = 2;
            final Object nextItem = this.nextItem;
            this.nextItem = null;
            return nextItem;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    public FilteredIterator(Iterator unfiltered, ItemPredicate predicate) {
        this();
        mode = 0;
        iterator = unfiltered;
        source = predicate;
    }

    public FilteredIterator() {
        super(0);
    }
}
