/*
 * Base for read-only iterators over an Object array, repositioned through reset; removal is always
 * refused with UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyArrayIterator implements Iterator, IteratorMarker {
    public int index;
    public int size;
    /**
     * Starts on the shared empty buffer so array is set before the first reset.
     */
    public Object[] array = ArrayNode.EMPTY.buffer;

    public final void reset(Object[] array, int index, int size) {
        this.array = array;
        this.index = index;
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.size < this.index;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
