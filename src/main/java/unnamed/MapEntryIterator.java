/*
 * Entry iterator for two small-map types, each holding entries in an indexed part plus an overflow
 * map. It walks the indexed part first, then the overflow map's entry set through an iterator that
 * is created on first need and cached in delegate. index holds the slot last returned and starts
 * at -1. next sets canRemove, and remove clears it, so each remove needs a fresh next. kind
 * records which map type was supplied and selects the casts in every method.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator implements Iterator {
    public boolean canRemove;
    /**
     * Lazily created overflow iterator, shared by both getters; only the getter that matches kind
     * is ever called.
     */
    public Iterator delegate;
    /**
     * Keeps counting past the indexed part while overflow entries are returned. remove relies on
     * this to tell which part the last entry came from.
     */
    public int index;
    public final AbstractMap map;
    public final int kind;

    public MapEntryIterator(SmallMap smallMap) {
        this.kind = 1;
        Objects.requireNonNull(smallMap);
        this.map = smallMap;
        this.index = -1;
    }

    public Iterator getWrappedEntryIterator() {
        if (this.delegate == null) {
            this.delegate = ((EntryList) this.map).overflow.entrySet().iterator();
        }
        return this.delegate;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean hasMore;
        int kind = this.kind;
        AbstractMap backingMap = this.map;
        switch (kind) {
            case 0:
                // Example: with 3 indexed entries and index 2, 3 < 3 fails, so the overflow map is
                // checked next.
                if (this.index + 1 < ((EntryList) backingMap).entries.size()) {
                    return true;
                }
                // An empty overflow returns false before any overflow iterator is created.
                if (((EntryList) backingMap).overflow.isEmpty()) {
                    return false;
                }
                hasMore = getWrappedEntryIterator().hasNext();
                break;
            default:
                if (this.index + 1 < ((SmallMap) backingMap).entryCount) {
                    return true;
                }
                if (((SmallMap) backingMap).overflowEntries.isEmpty()) {
                    return false;
                }
                hasMore = getMapEntryIterator().hasNext();
                break;
        }
        return hasMore;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int kind = this.kind;
        AbstractMap backingMap = this.map;
        switch (kind) {
            case 0:
                this.canRemove = true;
                int nextIndex = this.index + 1;
                this.index = nextIndex;
                // Example: with 2 indexed entries, the third next call raises index to 2, so the
                // entry comes from the overflow iterator instead.
                return nextIndex < ((EntryList) backingMap).entries.size() ? (Map.Entry) ((EntryList) backingMap).entries.get(this.index) : (Map.Entry) getWrappedEntryIterator().next();
            default:
                this.canRemove = true;
                int nextSlot = this.index + 1;
                this.index = nextSlot;
                return nextSlot < ((SmallMap) backingMap).entryCount ? (SmallEntry) ((SmallMap) backingMap).entries[nextSlot] : (Map.Entry) getMapEntryIterator().next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        int kind = this.kind;
        AbstractMap backingMap = this.map;
        switch (kind) {
            case 0:
                if (this.canRemove) {
                    this.canRemove = false;
                    int initialSize = EntryList.initialSize;
                    ((EntryList) backingMap).checkMutable();
                    int current = this.index;
                    // An index inside the indexed part means the last entry came from there, so it
                    // is removed by position; otherwise the overflow iterator removes it.
                    if (current < ((EntryList) backingMap).entries.size()) {
                        EntryList entryList = (EntryList) backingMap;
                        int removed = this.index;
                        // index is decremented so the following next call reads the removed slot
                        // again. Example: removing at 1 sets index to 0, and next returns slot 1.
                        this.index = removed - 1;
                        entryList.removeAt(removed);
                        return;
                    }
                    getWrappedEntryIterator().remove();
                    return;
                }
                // Reached when no next preceded this call or the previous call was already a
                // remove.
                ErrorThrower.fail("remove() was called before next()");
                return;
            default:
                if (this.canRemove) {
                    this.canRemove = false;
                    ((SmallMap) backingMap).ensureMutable();
                    int current = this.index;
                    // Same split as the other kind: positions below entryCount are removed by
                    // index, and later ones by the overflow iterator.
                    if (current < ((SmallMap) backingMap).entryCount) {
                        int removed = this.index;
                        this.index = removed - 1;
                        ((SmallMap) backingMap).removeAt(removed);
                        return;
                    }
                    getMapEntryIterator().remove();
                    return;
                }
                ErrorThrower.fail("remove() was called before next()");
                return;
        }
    }

    public MapEntryIterator(EntryList entryList) {
        this.kind = 0;
        this.map = entryList;
        this.index = -1;
    }

    public Iterator getMapEntryIterator() {
        if (this.delegate == null) {
            this.delegate = ((SmallMap) this.map).overflowEntries.entrySet().iterator();
        }
        return this.delegate;
    }
}
