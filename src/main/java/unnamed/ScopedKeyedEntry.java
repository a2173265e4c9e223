/*
 * Entry identified by owner, index and key, usable as an iterable. Equality needs the same owner
 * instance, an equal index and an equal key. hashCode folds the same three values as (index × 31 +
 * owner hash) × 31 + key hash. Each iterator call builds a new ScopedKeyedIterator from these
 * fields, with a null filter.
 */
package unnamed;

import java.util.Iterator;

public final class ScopedKeyedEntry implements KeyedEntry, Iterable, IteratorMarker {

    public final ScopeOwner owner;
    public final int index;
    public final EntryKey key;

    public ScopedKeyedEntry(ScopeOwner owner, int index, NodeFilter filter, EntryKey key) {
        this.owner = owner;
        this.index = index;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScopedKeyedEntry) {
            ScopedKeyedEntry that = (ScopedKeyedEntry) obj;
            return that.index == this.index && that.owner == this.owner
                    && that.key.equals(this.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.index;
        result = 31 * result;
        result = result + this.owner.hashCode();
        result = 31 * result;
        return result + this.key.hashCode();
    }

    @Override
    public final Iterator iterator() {
        EntryKey key = this.key;
        ScopeOwner owner = this.owner;
        int index = this.index;
        return new ScopedKeyedIterator(owner, index, null, key);
    }
}
