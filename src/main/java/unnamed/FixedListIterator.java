/*
 * Read-only list iterator over an IndexEntry. Its cursor sits between elements and moves by one on
 * each next or previous call, and add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class FixedListIterator extends BaseIterator implements ListIterator {
    public final int length;
    public int cursor;
    public final IndexEntry list;
    public FixedListIterator(IndexEntry receiver, int index) {
        super(0);
        int length = receiver.size();
        MathUtils.checkPositionIndex(index, length);
        // The length is captured once, so hasNext keeps using the size seen at construction even
        // if the list changes later.
        this.length = length;
        this.cursor = index;
        this.list = receiver;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.length;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            IterationErrors.throwNoSuchElement();
            return null;
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            IterationErrors.throwNoSuchElement();
            return null;
        }
        // The cursor moves back before the read, so previous right after next returns the same
        // element. From cursor 2 it returns element 1 and leaves the cursor at 1.
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
