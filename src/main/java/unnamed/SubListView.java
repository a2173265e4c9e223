/*
 * Live list view over a slice of another list that shifts relative indices by offset and forwards
 * each read and write to the backing list. Adds and removes made through the view move end so the
 * slice keeps matching its elements. Its iterators and nested sub-views are built over this view
 * and keep the same kind. Changes made to the backing list directly do not update end.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of the range [offset, end) of a backing list; kind 0 and any other kind use different index
 * checks and iterator variants.
 */
public final class SubListView implements List, LayoutScope2 {
    public final int kind;
    public final List backingList;
    /**
     * Offset and end are absolute indices in the backing list; size is end minus offset, and the
     * view is empty when the two are equal.
     */
    public final int offset;
    public int end;

    public SubListView(List list, int offset, int end, int kind) {
        this.kind = kind;
        this.backingList = list;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public final void add(int index, Object object) {
        this.backingList.add(index + this.offset, object);
        ++this.end;
    }

    @Override
    public final boolean add(Object object) {
        // Appends at the view's end, not the backing list's: offset 2 and end 5 inserts at backing
        // index 5, and end becomes 6.
        this.backingList.add(this.end++, object);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        this.backingList.addAll(index + this.offset, collection);
        int size = collection.size();
        this.end += size;
        // Reports a change based on the collection's size, so an empty collection returns false.
        return size > 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.backingList.addAll(this.end, collection);
        int size = collection.size();
        this.end += size;
        return size > 0;
    }

    @Override
    public final void clear() {
        // Removes from the last index down to offset so earlier positions do not shift during
        // removal; an empty view removes nothing, and end is reset to offset.
        int index = this.end - 1;
        int start = this.offset;
        if (start <= index) {
            while (true) {
                this.backingList.remove(index);
                if (index == start) break;
                --index;
            }
        }
        this.end = start;
    }

    @Override
    public final boolean contains(Object object) {
        int start = this.offset;
        int limit = this.end;
        int index = start;
        while (index < limit) {
            // Only the slice from offset up to end is scanned.
            if (ObjectUtils.areEqual(this.backingList.get(index), object)) {
                return true;
            }
            ++index;
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (this.contains(iterator.next())) continue;
            return false;
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        if (this.kind == 0) {
            // Index checks run against this view's size, so index 0 is the first slice element;
            // kind picks which checker runs.
            IndexChecks.checkElementIndex(index, this);
        } else {
            SnapshotListChecks.checkIndex(index, this);
        }
        return this.backingList.get(index + this.offset);
    }

    @Override
    public final int indexOf(Object object) {
        int start = this.offset;
        int limit = this.end;
        int index = start;
        while (index < limit) {
            // The result is relative: a match at backing index 5 with offset 3 returns 2.
            if (ObjectUtils.areEqual(this.backingList.get(index), object)) return index - start;
            ++index;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        int limit = this.end;
        int start = this.offset;
        return limit == start;
    }

    @Override
    public final Iterator iterator() {
        // The iterator variant is 0 for kind 0 and 1 for every other kind.
        return new SubListIterator(this, 0, this.kind == 0 ? 0 : 1);
    }

    @Override
    public final int lastIndexOf(Object object) {
        int index = this.end - 1;
        int start = this.offset;
        if (start > index) return -1;
        // Scans backwards from end minus 1 and returns the first match found, relative to offset,
        // or -1.
        while (ObjectUtils.areEqual(this.backingList.get(index), object) ^ true) {
            if (index == start) return -1;
            --index;
        }
        return index - start;
    }

    @Override
    public final ListIterator listIterator() {
        return new SubListIterator(this, 0, this.kind == 0 ? 0 : 1);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new SubListIterator(this, index, this.kind == 0 ? 0 : 1);
    }

    @Override
    public final boolean remove(Object object) {
        int start = this.offset;
        int limit = this.end;
        int index = start;
        while (index < limit) {
            // Only the first matching element is removed, and end shrinks by one.
            if (ObjectUtils.areEqual(this.backingList.get(index), object)) {
                this.backingList.remove(index);
                --this.end;
                return true;
            }
            ++index;
        }
        return false;
    }

    @Override
    public final Object remove(int index) {
        if (this.kind == 0) {
            IndexChecks.checkElementIndex(index, this);
        } else {
            SnapshotListChecks.checkIndex(index, this);
        }
        Object object = this.backingList.remove(index + this.offset);
        --this.end;
        return object;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int previousEnd = this.end;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            this.remove(iterator.next());
        }
        // A change is detected by comparing end before and after the removals.
        if (previousEnd == this.end) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int previousEnd = this.end;
        int index = previousEnd - 1;
        int start = this.offset;
        if (start <= index) {
            while (true) {
                // Walks backwards so removals never shift indices not yet visited; for example,
                // retaining only b in the slice [a, b, c] removes c, then a.
                if (collection.contains(this.backingList.get(index)) ^ true) {
                    this.backingList.remove(index);
                    --this.end;
                }
                if (index == start) break;
                --index;
            }
        }
        if (previousEnd == this.end) {
            return false;
        }
        return true;
    }

    @Override
    public final Object set(int index, Object object) {
        if (this.kind == 0) {
            IndexChecks.checkElementIndex(index, this);
        } else {
            SnapshotListChecks.checkIndex(index, this);
        }
        // Returns the element previously held at that backing position.
        return this.backingList.set(index + this.offset, object);
    }

    @Override
    public final int size() {
        return this.end - this.offset;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        if (this.kind == 0) {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, this);
            // The nested view's offset and end are relative to this view, and its writes reach the
            // backing list through this view, so this view's end stays in step.
            return new SubListView(this, fromIndex, toIndex, 0);
        }
        SnapshotListChecks.checkRange(fromIndex, toIndex, this);
        return new SubListView(this, fromIndex, toIndex, 1);
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionArrays.copyToArray(this, array);
    }
}
