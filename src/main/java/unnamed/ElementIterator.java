/*
 * Walks an array-backed map in index order and yields keys for selector 0, entry views for
 * selector 1 and values for any other selector. Every next and remove call compares the map's
 * modification count with the iterator's snapshot to detect changes made outside the iterator. The
 * iterator can also remove the element it returned last.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    public final int owner;
    public final ArrayBackedMap map;
    public final ArrayBackedMap source;
    /**
     * Snapshot of the map's modification count. Remove advances it by 32 before it calls the map's
     * remove, so later checks compare against that advanced value.
     */
    public int expectedState;
    /**
     * Index of the next element to return. It is -1 once iteration has finished or when the map
     * was empty at construction.
     */
    public int currentIndex;
    /**
     * Index of the element returned by the last next call, or -1 when there is nothing to remove.
     */
    public int expectedModCount;

    public ElementIterator(ArrayBackedMap arrayMap, int i) {
        this.owner = i;
        this.map = arrayMap;
        this.source = arrayMap;
        this.expectedState = arrayMap.modCount;
        this.currentIndex = arrayMap.isEmpty() ? -1 : 0;
        this.expectedModCount = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        Object obj;
        ArrayBackedMap receiver = this.source;
        if (receiver.modCount != this.expectedState) {
            CoroutineErrors.concurrentModification();
            return null;
        } else if (hasNext()) {
            this.expectedModCount = this.currentIndex;
            switch (this.owner) {
                case 0:
                    obj = this.map.keysArray()[this.currentIndex];
                    break;
                case 1:
                    obj = new ArrayMapEntry(this.map, this.currentIndex);
                    break;
                default:
                    obj = this.map.valuesArray()[this.currentIndex];
                    break;
            }
            this.currentIndex++;
            // Past the last slot the cursor becomes -1, so hasNext turns false. For example, with
            // a count of 3, returning index 2 moves the cursor to 3 and then to -1.
            if (this.currentIndex >= receiver.count) {
                this.currentIndex = -1;
            }
            return obj;
        } else {
            Iterators.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        ArrayBackedMap receiver = this.source;
        if (receiver.modCount != this.expectedState) {
            CoroutineErrors.concurrentModification();
            return;
        }
        // Remove is allowed once per next call, because it resets the last-returned index to -1 at
        // the end.
        MathUtils.checkState("no calls to next() since the last call to remove()", this.expectedModCount >= 0);
        this.expectedState += 32;
        receiver.remove(receiver.keysArray()[this.expectedModCount]);
        this.currentIndex--;
        this.expectedModCount = -1;
    }
}
