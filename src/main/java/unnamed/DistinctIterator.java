/*
 * Wraps an iterator so that an element is produced only when its key from keySelector has not
 * appeared before. Keys stay in a HashSet for the iterator's lifetime, so memory grows with the
 * number of distinct keys.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

/** An iterator that returns the first occurrence of each key in the backing iterator. */
public final class DistinctIterator extends r2 {
    public final Iterator iterator;
    public final UnaryCallback keySelector;
    public final HashSet seenKeys;

    public DistinctIterator(Iterator iterator, UnaryCallback keySelector) {
        super();
        // Fails fast with NullPointerException on a null iterator.
        iterator.getClass();
        this.iterator = iterator;
        this.keySelector = keySelector;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public final void computeNext() {
        Object next;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                done();
                return;
            }
            next = iterator.next();
            if (this.seenKeys.add(this.keySelector.invoke(next))) break;
        }
        setNext(next);
    }
}
