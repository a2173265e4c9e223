/*
 * Base for read-only random-access lists: subclasses supply size and get, and this class derives
 * search, equality, hashing, iteration and sub-lists from them. Each of add, addAll, remove and
 * set shown here throws UnsupportedOperationException. copyOf reuses an immutable collection's own
 * list unless it is a partial view, which is copied, and copies any other list into an array after
 * a null check. Empty results use the shared ArrayImmutableList.EMPTY and EMPTY_ITERATOR.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator returned by listIterator for every empty list.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    public static ArrayImmutableList ofArray(Object[] elements, int length) {
        // Zero length maps to the shared EMPTY instance instead of allocating.
        return length == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(elements, length);
    }

    public static ImmutableList copyOf(List list) {
        if (list instanceof ImmutableCollection) {
            ImmutableList immutableList = ((ImmutableCollection) list).toImmutableList();
            // A partial view is copied into a fresh array-backed list; a full list is returned
            // unchanged.
            if (immutableList.isPartialView()) {
                Object[] array = immutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
                immutableList = ofArray(array, array.length);
            }
            return immutableList;
        }
        Object[] elements = list.toArray();
        int length = elements.length;
        // The copied elements are checked for null before being wrapped.
        ArrayChecks.checkElementsNotNull(elements, length);
        return ofArray(elements, length);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] target) {
        // The target needs at least size slots; the return value is the number of elements
        // written.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        List list;
        int size;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List) || (size = size()) != (list = (List) obj).size()) {
            return false;
        }
        // Random-access peers are compared index by index; other lists are walked with both
        // iterators, and the final check rejects elements left over in the other list.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equals(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator itr = listIterator(0);
        Iterator it = list.iterator();
        while (itr.hasNext()) {
            if (!it.hasNext() || !Objects.equals(itr.next(), it.next())) {
                return false;
            }
        }
        return !it.hasNext();
    }

    @Override
    public final ImmutableList toImmutableList() {
        return this;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same 31-based formula as List.hashCode, so it matches other equal lists; elements
            // hashing to 2 and 3 give (1*31+2)*31+3 = 1026.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null always yields -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A range covering the whole list returns this and an empty range returns EMPTY;
        // otherwise, say size 5 and subList(1, 3), a view of length 2 starting at index 1 is made.
        if (length != size()) {
            return length == 0 ? ArrayImmutableList.EMPTY : new ImmutableSubList(this, fromIndex, length);
        }
        return this;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // The index may equal size, which places the cursor after the last element.
        IndexChecks.checkPositionIndex(i, size());
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
