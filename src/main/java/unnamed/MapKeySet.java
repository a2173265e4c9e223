/*
 * Exposes the keys of a LinkedHashMapBase as a Set. Every query and change goes straight to the
 * shared theMap, so edits made through this set and through the map are visible in both.
 * Single-element remove and the three bulk operations call ensureMutable on the map before they
 * touch it, while add relies on insert alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends AbstractSizedSet<Object> implements Serializable {
    /**
     * Shared instance over LinkedHashMapBase.EMPTY, so every user of EMPTY sees the same backing
     * map.
     */
    public static final MapKeySet EMPTY = new MapKeySet(LinkedHashMapBase.EMPTY);
    public final LinkedHashMapBase theMap;

    public MapKeySet(LinkedHashMapBase linkedHashMapBase) {
        super(0);
        // getClass() throws NullPointerException on a null map before anything is stored.
        linkedHashMapBase.getClass();
        this.theMap = linkedHashMapBase;
    }

    public MapKeySet() {
        this(new LinkedHashMapBase());
    }

    @Override
    public final int getSize() {
        return this.theMap.count;
    }

    @Override
    public final boolean contains(Object element) {
        return this.theMap.containsKey(element);
    }

    @Override
    public final void clear() {
        this.theMap.clear();
    }

    @Override
    public final Iterator iterator() {
        LinkedHashMapBase theMap2 = this.theMap;
        theMap2.getClass();
        return new KeyIterator(theMap2, 1);
    }

    @Override
    public final boolean isEmpty() {
        return this.theMap.isEmpty();
    }

    @Override
    public final boolean add(Object element) {
        // Reports a change only when insert returns a non-negative value; a negative result yields
        // false.
        return this.theMap.insert(element) >= 0;
    }

    @Override
    public final boolean remove(Object obj) {
        LinkedHashMapBase theMap2 = this.theMap;
        theMap2.ensureMutable();
        // A negative index means the key is absent, so nothing is removed and false is returned.
        int index = theMap2.indexOf(obj);
        if (index < 0) {
            return false;
        }
        theMap2.removeAt(index);
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        this.theMap.ensureMutable();
        return super.addAll(elements);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        this.theMap.ensureMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.theMap.ensureMutable();
        return super.retainAll(elements);
    }
}
