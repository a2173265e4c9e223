/*
 * Iterates the key names of an AttributeMap's entries as a read-only view.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator<String> {
    public final Iterator<String> keyIterator;

    public KeyIterator(final AttributeMap attributes) {
        // The iterator is taken once at construction. A structural change to the map afterwards
        // may make later calls fail.
        this.keyIterator = attributes.entries.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final String next() {
        return this.keyIterator.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so iterating cannot change the attribute map.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
