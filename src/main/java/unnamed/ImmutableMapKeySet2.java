/*
 * Read-only set view over a HashMapStore's keys. Membership asks the map and size comes from
 * map.size, while iteration, array copying and asList all delegate to the KeyListView.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapKeySet2 extends ImmutableSetBase {
    public final transient HashMapStore map;
    public final transient KeyListView keyList;

    public ImmutableMapKeySet2(HashMapStore map, KeyListView keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public int copyInto(Object[] dest) {
        return this.keyList.copyInto(dest);
    }

    @Override
    public boolean contains(Object element) {
        // An element counts as present only when the map returns a non-null value for it.
        return this.map.get(element) != null;
    }

    @Override
    public ImmutableCollectionBase asList() {
        return this.keyList;
    }

    @Override
    public Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public int size() {
        return this.map.size;
    }
}
