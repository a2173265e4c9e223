/*
 * Exposes the values of a SimpleMap as a Collection view that supports reading and removal. Every
 * query and every removal goes straight to the map's indexed storage (count, valueAt,
 * indexOfValue, removeAt), so the view and the map always agree. Adding is refused.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayCollection implements Collection {

    public final SimpleMap backingList;

    public ArrayCollection(SimpleMap backingList0) {
        this.backingList = backingList0;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        backingList.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backingList.indexOfValue(element) >= 0;
    }

    @Override
    public boolean containsAll(Collection collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return backingList.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(backingList, 1);
    }

    @Override
    public boolean remove(Object element) {
        IndexedMap map = backingList;
        // One call removes at most one entry, the one at the index that indexOfValue returns. A
        // value held several times needs repeated calls.
        int index = map.indexOfValue(element);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        IndexedMap map = backingList;
        int count = map.count;
        boolean changed = false;
        // After a removal, i steps back and count shrinks, so slot i is read again for the value
        // that moved into it. Example: values a, b, c with a collection holding a and b: a goes at
        // i=0, then b is read at 0 and goes, then c is read at 0 and stays.
        for (int i = 0; i < count; i++) {
            if (collection.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                count--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection collection) {
        IndexedMap map = backingList;
        int count = map.count;
        boolean changed = false;
        for (int i = 0; i < count; i++) {
            if (!collection.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                count--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public int size() {
        return backingList.count;
    }

    @Override
    public Object[] toArray(Object[] target) {
        IndexedMap map = backingList;
        int n = map.count;
        // An array that is too short is replaced by a new one of the same component type and exact
        // length. Otherwise the caller's array is filled in place. With n=3 and a length-5 array,
        // slot 3 gets null and slot 4 keeps its old value.
        if (target.length < n) {
            target = (Object[]) Array.newInstance(target.getClass().getComponentType(), n);
        }
        for (int i = 0; i < n; i++) {
            target[i] = map.valueAt(i);
        }
        if (target.length > n) {
            target[n] = null;
        }
        return target;
    }

    @Override
    public Object[] toArray() {
        IndexedMap map = backingList;
        int n = map.count;
        Object[] target = new Object[n];
        for (int i = 0; i < n; i++) {
            target[i] = map.valueAt(i);
        }
        return target;
    }
}
