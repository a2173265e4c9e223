/*
 * Sorted map that keeps up to 16 entries in a binary-searched array and spills larger keys into a
 * TreeMap overflow. putInternal and removeAt keep every array key below every overflow key.
 * Inserting into a full array evicts the largest array entry, and a removal refills the freed slot
 * from the smallest overflow entry. Lookups check the array first, then the overflow. Mutators
 * first call checkMutable, which defers to ErrorReporter when onlyLoadWhenDataExists is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public Object[] entries;
    public int size;
    public boolean onlyLoadWhenDataExists;
    public Map overflow;
    /**
     * Descending view of the overflow TreeMap, assigned together with it in ensureOverflowMap.
     */
    public Map displayIndex;
    public volatile EntrySetView entrySetCache;

    public SortedArrayMap() {
        overflow = Collections.EMPTY_MAP;
        displayIndex = Collections.EMPTY_MAP;
    }

    /**
     * Checks the index against size rather than the array length, so slots past the live entries
     * are never returned.
     */
    public final SortedEntry getEntry(int i) {
        if (i >= size) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (SortedEntry) entries[i];
    }

    public final Set overflowEntrySet() {
        return overflow.isEmpty() ? Collections.EMPTY_SET : overflow.entrySet();
    }

    public final Object putInternal(Comparable comparable, Object obj) {
        checkMutable();
        int index = binarySearch(comparable);
        if (index >= 0) {
            return ((SortedEntry) entries[index]).setValue(obj);
        }
        checkMutable();
        if (entries == null) {
            entries = new Object[16];
        }
        // The insertion point reaches 16 only when the array holds 16 entries and the key exceeds
        // all of them, so such a key goes straight to the overflow.
        int i = (-index) - 1;
        if (i >= 16) {
            return ensureOverflowMap().put(comparable, obj);
        }
        int i2 = size;
        // A full array first gives up its largest entry, at index 15, to the overflow; inserting
        // at 3 then shifts the 12 entries at 3 to 14 up by one, and size returns to 16.
        if (i2 == 16) {
            SortedEntry entry = getEntry(15);
            size = 15;
            ensureOverflowMap().put(entry.key, entry.value);
        }
        Object[] array = entries;
        int length = array.length;
        System.arraycopy(array, i, array, i + 1, 15 - i);
        entries[i] = new SortedEntry(this, comparable, obj);
        size++;
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (size != 0) {
            entries = null;
            size = 0;
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return binarySearch(comparable) >= 0 || overflow.containsKey(comparable);
    }

    public final Object removeAt(int i) {
        checkMutable();
        Object obj = ((SortedEntry) entries[i]).value;
        Object[] array = entries;
        System.arraycopy(array, i + 1, array, i, (size - i) - 1);
        size--;
        // The smallest overflow entry, the first in the TreeMap's ascending iteration, fills the
        // freed last slot and is then removed from the overflow.
        if (!overflow.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries[size] = new SortedEntry(this, (Comparable) entry.getKey(), entry.getValue());
            size++;
            it.remove();
        }
        return obj;
    }

    public final int binarySearch(Comparable comparable) {
        int i = this.size - 1;
        int i2 = 0;
        // The last key is checked first, so ascending appends cost a single comparison, and a key
        // above it returns -(size+1).
        if (i >= 0) {
            int cmp = comparable.compareTo(getEntry(i).key);
            if (cmp > 0) {
                return -(i + 2);
            }
            if (cmp == 0) {
                return i;
            }
        }
        while (i2 <= i) {
            int i3 = (i2 + i) / 2;
            int cmp = comparable.compareTo(getEntry(i3).key);
            if (cmp < 0) {
                i = i3 - 1;
            } else {
                if (cmp <= 0) {
                    return i3;
                }
                i2 = i3 + 1;
            }
        }
        // A key that is not found returns -(insertion point + 1): for keys 10,20,30 a search for
        // 25 narrows to index 2 and returns -3, and an empty map returns -1.
        return -(i2 + 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView(2, this);
        }
        return entrySetCache;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        int count = this.size;
        if (count == sortedArrayMap.size) {
            for (int i = 0; i < count; i++) {
                if (!getEntry(i).equals(sortedArrayMap.getEntry(i))) {
                    return false;
                }
            }
            // With equal array counts, the entries are compared in pairs; the overflows are
            // compared only when the array does not already hold every entry.
            return count == size || overflow.equals(sortedArrayMap.overflow);
        }
        // When the array and overflow are split differently in the two maps, the comparison falls
        // back to the entry sets.
        return entrySet().equals(sortedArrayMap.entrySet());
    }

    public final void checkMutable() {
        if (!onlyLoadWhenDataExists) {
            return;
        }
        ErrorReporter.throwUnsupportedOperation();
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Replaces the empty placeholder with a TreeMap only on first need; a non-empty overflow
        // can only be that TreeMap, so the cast below holds.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflow = treeMap;
            displayIndex = treeMap.descendingMap();
        }
        return (SortedMap) overflow;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return ((SortedEntry) entries[index]).value;
        }
        return overflow.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.size; i++) {
            hash += entries[i].hashCode();
        }
        // Adds the overflow's Map hashCode, which is a sum over its entries, to the sum taken over
        // the array.
        return this.overflow.size() > 0 ? hash + this.overflow.hashCode() : hash;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putInternal((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int index = binarySearch(comparable);
        // A key missing from the array is looked up in the overflow only when the overflow has
        // entries; otherwise null is returned.
        return index >= 0 ? removeAt(index) : overflow.isEmpty() ? null : overflow.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.size + this.overflow.size();
    }
}
