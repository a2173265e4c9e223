/*
 * One iterator class serves three lazy sequence kinds, chosen by mode. Mode 0 keeps source items
 * whose predicate result equals sendWhen, mode 1 flattens each item into an inner iterator, and
 * mode 2 yields items while the mapper returns true and stops at the first that fails. hasNext and
 * next advance through the mode's helper, which buffers the next element in buffered and records
 * readiness in state, so hasNext can be called repeatedly without skipping items. remove always
 * throws.
 */
package unnamed;

import java.util.Iterator;

public final class MultiModeIterator
implements Iterator, IteratorMarker {
    public Object buffered;
    /**
     * For modes 0 and 2, -1 means not yet looked ahead, 1 means an element is buffered and 0 means
     * exhausted. For mode 1, 0 means look again, 1 means the buffered inner iterator has an
     * element and 2 means exhausted; the mode 1 constructor leaves it at 0 so the first call
     * searches.
     */
    public int state;
    public final int mode;
    public final ItemSequence source;
    public final Iterator sourceIterator;

    public MultiModeIterator(FilteredSequence sequence) {
        this.mode = 0;
        this.source = sequence;
        this.sourceIterator = sequence.source.iterator();
        this.state = -1;
    }

    public MultiModeIterator(FlattenedSequence sequence) {
        this.mode = 1;
        this.source = sequence;
        this.sourceIterator = sequence.source.iterator();
    }

    public MultiModeIterator(MappingIterable mappingIterable) {
        this.mode = 2;
        this.source = mappingIterable;
        this.sourceIterator = mappingIterable.source.iterator();
        this.state = -1;
    }

    public void advanceFiltered() {
        FilteredSequence sequence = (FilteredSequence)this.source;
        while (this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            // Comparing with sendWhen lets one class keep either the items the predicate accepts
            // or those it rejects.
            if (((Boolean) sequence.predicate.invoke(item)).booleanValue() == sequence.sendWhen) {
                this.buffered = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public boolean advanceFlatMap() {
        Iterator current = (Iterator)this.buffered;
        if (current != null && current.hasNext()) {
            this.state = 1;
            return true;
        }
        while (this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            FlattenedSequence sequence = (FlattenedSequence)this.source;
            // Inner iterators with no elements are skipped, so an item producing an empty iterator
            // adds nothing.
            Iterator inner = (Iterator) sequence.iteratorFactory.invoke(sequence.transformer.invoke(item));
            if (inner.hasNext()) {
                this.buffered = inner;
                this.state = 1;
                return true;
            }
        }
        this.state = 2;
        this.buffered = null;
        return false;
    }

    public void advanceMatching() {
        if (this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            // The first item the mapper rejects is consumed and ends iteration for good, even if
            // later items would pass.
            if ((Boolean) ((MappingIterable)this.source).mapper.invoke(item)) {
                this.state = 1;
                this.buffered = item;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            default: {
                if (this.state == -1) {
                    this.advanceMatching();
                }
                return this.state == 1;
            }
            case 1: {
                int current = this.state;
                return current == 1 ? true : (current != 2 && this.advanceFlatMap());
            }
            case 0: 
        }
        if (this.state == -1) {
            this.advanceFiltered();
        }
        if (this.state == 1) return true;
        return false;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            default: {
                if (this.state == -1) {
                    this.advanceMatching();
                }
                if (this.state == 0) {
                    IteratorErrors.throwNoSuchElement();
                    return null;
                }
                Object item = this.buffered;
                this.buffered = null;
                // Clearing the buffer and resetting state to -1 makes the next call advance the
                // source again.
                this.state = -1;
                return item;
            }
            case 1: {
                int current = this.state;
                // Setting state to 0 after taking an element makes the next call check the same
                // inner iterator before moving on to the next source item.
                if (current != 2 && (current != 0 || this.advanceFlatMap())) {
                    this.state = 0;
                    Iterator iterator = (Iterator)this.buffered;
                    return iterator.next();
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            }
            case 0: 
        }
        if (this.state == -1) {
            this.advanceFiltered();
        }
        if (this.state == 0) {
            IteratorErrors.throwNoSuchElement();
            return null;
        }
        Object item = this.buffered;
        this.buffered = null;
        this.state = -1;
        return item;
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: 
            case 0: 
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
