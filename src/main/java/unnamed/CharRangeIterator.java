/*
 * Walks the chars from start to end inclusive by a signed step, giving boxed values through next
 * and raw chars through nextChar.
 */
package unnamed;

import java.util.Iterator;

public final class CharRangeIterator implements Iterator, IteratorMarker {

    public final int step;

    public final int end;

    public boolean hasNextValue;

    public int nextValue;

    /**
     * The range is empty when step points away from end; e.g. 'a', 'c', 1 yields a, b, c, while
     * 'c', 'a', 1 yields nothing. An empty range parks nextValue at end so the next call throws.
     */
    public CharRangeIterator(char start, char end, int step) {
        this.step = step;
        this.end = end;
        boolean z = false;
        if (step > 0 ? Comparisons.compare(start, end) <= 0 : Comparisons.compare(start, end) >= 0) {
            z = true;
        }
        hasNextValue = z;
        nextValue = !z ? (int) end : (int) start;
    }

    public final char nextChar() {
        int value = nextValue;
        // Reaching end hands out its value once and clears hasNextValue; a later call reports no
        // such element.
        if (value == end) {
            if (!hasNextValue) {
                IteratorErrors.noSuchElement();
                return '\0';
            }
            hasNextValue = false;
        } else {
            nextValue = step + value;
        }
        return (char) value;
    }

    @Override
    public final boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public final Object next() {
        return nextChar();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
