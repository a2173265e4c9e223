/*
 * Iterates a LayoutConfig's entries through a wrapped entry iterator and yields entry views (kind
 * 0), keys (kind 1) or values (any other kind). It stays one entry ahead: next holds the upcoming
 * entry and current the one last handed out, which remove() deletes through the map. A modCount
 * snapshot from map.state() guards remove() against changes made elsewhere.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator, IteratorMarker {
    public final int kind;
    public final LayoutConfig map;
    public final Iterator iterator;
    public Map.Entry current;
    public Map.Entry next;
    public int modCount;

    public MapIterator(LayoutConfig map, Iterator iterator, int kind) {
        this.kind = kind;
        this.map = map;
        this.iterator = iterator;
        // The snapshot is taken before the first advance, so remove() can compare it with the
        // map's count later.
        this.modCount = map.state().modCount;
        advance();
    }

    /**
     * Shifts the lookahead: the pending entry becomes current and the wrapped iterator supplies
     * the next one, or null once exhausted.
     */
    public final void advance() {
        this.current = this.next;
        Iterator it = this.iterator;
        this.next = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        int type = this.kind;
        switch (type) {
            // Entry mode advances first and hands the iterator itself to MapEntryView; key and
            // value modes read next before advancing, and every mode leaves the returned entry in
            // current for remove().
            case 0:
                advance();
                Object entry = this.current;
                if (entry != null) {
                    return new MapEntryView(this);
                }
                Iterators.throwNoSuchElement();
                return null;
            case 1:
                Map.Entry entryKey = this.next;
                if (entryKey != null) {
                    advance();
                    return entryKey.getKey();
                }
                Iterators.throwNoSuchElement();
                return null;
            default:
                Map.Entry entryValue = this.next;
                if (entryValue != null) {
                    advance();
                    return entryValue.getValue();
                }
                Iterators.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        LayoutConfig m = this.map;
        if (m.state().modCount != this.modCount) {
            CoroutineErrors.throwConcurrentModification();
            return;
        }
        Map.Entry cur = this.current;
        if (cur != null) {
            m.remove(cur.getKey());
            this.current = null;
            // Re-syncing the snapshot with the map's own removal keeps later remove() calls from
            // failing; clearing current makes a second remove() without next() throw.
            this.modCount = m.state().modCount;
        } else {
            Iterators.throwNoSuchElement();
        }
    }
}
