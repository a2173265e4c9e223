/*
 * Walks every value of a MapBasedMultimap as one flat sequence, visiting the map's per-key
 * collections in turn. A removal goes to the current collection. Once that collection is empty,
 * its key is dropped from the map, and the multimap's totalSize is kept in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatValuesIterator implements Iterator {
    public final MapBasedMultimap multimap;
    public final Iterator outerIterator;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator valueIterator;

    public FlatValuesIterator(MapBasedMultimap multimap) {
        this.multimap = multimap;
        this.outerIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentCollection = null;
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next key's collection only after the current one is used up. If no entries
        // remain, the outer iterator's next throws NoSuchElementException.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.currentCollection = (Collection) entry.getValue();
            this.valueIterator = this.currentCollection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentCollection;
        // Guards against the case where no collection has been entered yet.
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        this.multimap.totalSize--;
    }
}
