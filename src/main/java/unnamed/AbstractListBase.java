/*
 * A read-only List base in which every mutating method with an index throws
 * UnsupportedOperationException. Equality and hashing follow the java.util.List contract,
 * comparing elements in iteration order with the null-tolerant Objects2.equal. indexOf walks
 * forward through this list, and lastIndexOf walks backward through a list iterator that starts at
 * size(). Iterators, list iterators and sub-lists are separate view objects, each given this list
 * and a start index or range.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractListBase extends AbstractCollectionBase implements List {
    public AbstractListBase() {
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // The size check comes first, so otherIterator.next() inside the loop can never run past
        // the other list's end.
        Collection collection = (Collection) obj;
        if (size() != collection.size()) {
            return false;
        }
        Iterator otherIterator = collection.iterator();
        Iterator ownIterator = iterator();
        while (ownIterator.hasNext()) {
            if (!Objects2.equal(ownIterator.next(), otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int result = 1;
        while (it.hasNext()) {
            Object next = it.next();
            // This is the java.util.List hash formula, so equal lists from any implementation hash
            // alike. For example, [a, null] gives (31 + h(a)) * 31 + 0.
            result = (result * 31) + (next != null ? next.hashCode() : 0);
        }
        return result;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        int index = 0;
        for (Object element : this) {
            if (Objects2.equal(element, obj)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        // The iterator starts at position 0.
        return new IconIterator(this, 0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // The walk starts past the last element. After previous() returns a match, nextIndex()
        // equals that match's index. For example, with size 3 and a match at the end, previous()
        // yields index 2 and nextIndex() returns 2.
        ListIterator it = listIterator(size());
        while (it.hasPrevious()) {
            if (Objects2.equal(it.previous(), obj)) {
                return it.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }

    @Override // java.util.List
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    /**
     * The int argument is ignored.
     */
    public AbstractListBase(int i) {
    }
}
