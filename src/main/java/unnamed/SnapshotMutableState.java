/*
 * A map entry tied to an iterator over a MapBuilder. setValue stores the value locally and, if the
 * key is still in the builder, writes it through there too. It then sets the iterator's expected
 * modification count to the builder's current count and returns the old value.
 */
package unnamed;

public final class SnapshotMutableState extends MapEntryBase implements MarkerInterface {
    public final EntryIteratorHolder owner_info_object;

    public SnapshotMutableState(EntryIteratorHolder owner, Object key, Object initialValue) {
        super(0, key, initialValue);
        this.owner_info_object = owner;
        this.value = initialValue;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public Object value;

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        MapBuilderIterator stateObserverManager = (MapBuilderIterator) this.owner_info_object.iterator;
        MapBuilder snapshot = stateObserverManager.builder;
        Object muhKey = this.key;
        // If the key is gone from the builder, only this entry changes.
        if (!snapshot.containsKey(muhKey)) {
            return oldValue;
        }
        boolean hasNext = stateObserverManager.hasNext;
        if (hasNext) {
            if (!hasNext) {
                Iterators.throwNoSuchElement();
                return null;
            }
            ReadOnlyArrayIterator readOnlyArrayIterator = stateObserverManager.path[stateObserverManager.pathIndex];
            // The key at the iterator's current position is read before put. resetPath then walks
            // from the builder's root to that key by its hash (0 for null), so the path follows
            // the builder's current nodes.
            Object oldPredecessorSnapshot = readOnlyArrayIterator.array[readOnlyArrayIterator.size];
            snapshot.put(muhKey, newValue);
            stateObserverManager.resetPath(oldPredecessorSnapshot != null ? oldPredecessorSnapshot.hashCode() : 0, snapshot.root, oldPredecessorSnapshot, 0);
        } else {
            snapshot.put(muhKey, newValue);
        }
        stateObserverManager.expectedModCount = snapshot.modCount;
        return oldValue;
    }
}
