/*
 * Iterates a map-backed multimap and keeps the multimap's shared totalSize count in step when
 * items are removed through the iterator. Entry and key iteration walk the backing map's entries.
 * Value iteration walks one key's collection and checks before each step that the wrapper still
 * holds the delegate captured at construction.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/** Iterator over a multimap's entries (kind 0), keys (kind 1) or one key's values (kind 2). */
public class MultimapIterator implements Iterator {
    public final int kind;
    public final Object owner;
    public final Iterator iterator;
    /**
     * Kind 0 holds the last value collection, kind 1 the last map entry, and kind 2 the delegate
     * captured at construction; kinds 0 and 1 reset it to null after remove.
     */
    public Object current;

    public MultimapIterator(WrappedCollection wrappedCollection) {
        this.kind = 2;
        this.owner = wrappedCollection;
        Collection delegate = wrappedCollection.delegate;
        this.current = delegate;
        // A List delegate gets a list iterator; any other collection gets its plain iterator.
        this.iterator = delegate instanceof List ? ((List) delegate).listIterator() : delegate.iterator();
    }

    public MultimapIterator(MapEntries mapEntries) {
        this.kind = 0;
        this.owner = mapEntries;
        this.iterator = mapEntries.map.entrySet().iterator();
    }

    public MultimapIterator(MapKeySetBase mapKeySetBase, Iterator entryIterator) {
        this.kind = 1;
        this.iterator = entryIterator;
        this.owner = mapKeySetBase;
    }

    public void checkForComodification() {
        WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
        wrappedCollection.refresh();
        // Compares by identity after refresh; a delegate object other than the captured one throws
        // a concurrent-modification error.
        if (wrappedCollection.delegate != this.current) {
            ErrorThrower.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                checkForComodification();
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) this.iterator.next();
                this.current = (Collection) entry.getValue();
                return ((MapEntries) this.owner).wrapEntry(entry);
            case 1:
                Map.Entry entry2 = (Map.Entry) this.iterator.next();
                this.current = entry2;
                return entry2.getKey();
            default:
                checkForComodification();
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // The null check rejects a second remove without an intervening next.
                FloatMath.checkState("no calls to next() since the last call to remove()", this.current != null);
                this.iterator.remove();
                AbstractMapBasedMultimap abstractMapBasedMultimap = ((MapEntries) this.owner).multimap;
                // Removing a key drops all of its values: an entry holding 3 values takes
                // totalSize from 10 to 7, and then the collection is cleared.
                abstractMapBasedMultimap.totalSize -= ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            case 1:
                FloatMath.checkState("no calls to next() since the last call to remove()", this.current != null);
                // The entry's value collection is read before the iterator removes the entry.
                Collection collection = (Collection) ((Map.Entry) this.current).getValue();
                this.iterator.remove();
                AbstractMapBasedMultimap abstractMapBasedMultimap2 = ((MapKeySetBase) this.owner).multimap;
                abstractMapBasedMultimap2.totalSize -= collection.size();
                collection.clear();
                this.current = null;
                return;
            default:
                this.iterator.remove();
                WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
                // Removing one value lowers totalSize by one, and then removeIfEmpty is called on
                // the wrapper.
                wrappedCollection.multimap.totalSize--;
                wrappedCollection.removeIfEmpty();
                return;
        }
    }

    /**
     * Kind 2 with a caller-supplied list iterator, capturing the current delegate for the same
     * comodification check.
     */
    public MultimapIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.kind = 2;
        this.owner = wrappedCollection;
        this.current = wrappedCollection.delegate;
        this.iterator = listIterator;
    }
}
