/*
 * Live Set view of an ArrayBackedMap's keys. Lookups, size and iteration read the map, while
 * remove, removeAll, retainAll and clear write through to it. Both add methods throw
 * UnsupportedOperationException. Equality and hashing follow the usual Set rules, so the view
 * equals another set of the same size when the map holds all of that set's elements.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final ArrayBackedMap map;

    public MapKeySetView(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        ArrayBackedMap map = this.map;
        // The view is equal when sizes match and the map contains every element of the other set.
        // A NullPointerException or ClassCastException from those lookups counts as not equal.
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set)obj;
                try {
                    if (map.size == set.size() && map.containsAllKeys(set)) {
                        return true;
                    }
                }
                catch (NullPointerException | ClassCastException unused) {}
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        ArrayMapBase map = this.map;
        int hash = 0;
        // The hash is the sum of the key hashes, with null counting as 0, so key order does not
        // matter and equal sets hash alike.
        for (int i = map.size - 1; i >= 0; i--) {
            Object o = map.keyAt(i);
            hash += (o == null ? 0 : o.hashCode());
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayMapBase map = this.map;
        // A negative index means the key is absent, so nothing is removed.
        int indexOfKey = map.indexOfKey(obj);
        if (indexOfKey >= 0) {
            map.removeAt(indexOfKey);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayMapBase map = this.map;
        int i = map.size;
        // The walk runs from the end so that removeAt does not shift keys not yet visited. For
        // example, keys a, b, c with collection {b} removes c and then a, leaves size 1 and
        // returns true.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(map.keyAt(i2))) {
                map.removeAt(i2);
            }
        }
        return i != map.size;
    }

    @Override
    public final int size() {
        return map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        ArrayMapBase map = this.map;
        int i = map.size;
        // An array that is too small is replaced by a new one of the same component type and exact
        // size.
        if (objArr.length < i) {
            objArr = (Object[])Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.keyAt(i2);
        }
        // When the array has spare room, the slot after the last key is set to null to mark the
        // end.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        ArrayMapBase map = this.map;
        int i = map.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.keyAt(i2);
        }
        return objArr;
    }
}
