/*
 * Fixed-size Collection backed by an object array. size, contains and iteration read the array
 * directly, and every mutator throws UnsupportedOperationException. toArray returns either the
 * backing array itself or a copy, depending on exposeArray and the array's runtime type.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection implements Collection, IteratorMarker {

    public final  Object[] items;
    /**
     * When true, toArray may hand out the backing array itself, so writes to that result change
     * what this collection holds.
     */
    public final  boolean exposeArray;

    public ReadOnlyArrayCollection(Object[] items, boolean exposeArray) {
        items.getClass();
        this.items = items;
        this.exposeArray = exposeArray;
    }

    @Override
  public final int size() {
      return this.items.length;
  }

    @Override
    public final boolean isEmpty() {
        return this.items.length == 0;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object o) {
        return ArrayUtils.contains(this.items, o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true at once. Otherwise the check stops at the first element
        // missing from items.
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        boolean isEmpty = ((Collection) iterable).isEmpty();
        if (isEmpty) {
            return true;
        }
        for (Object  next : iterable) {
            boolean containsAll = ArrayUtils.contains(this.items, next);
            boolean areEqual = containsAll;
            if (!areEqual) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final Iterator iterator() {
        Object[]  items = this.items;
        items.getClass();
        return new IconIterator(items);
    }

    @Override
    public final boolean remove(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        Object[] contents = this.items;
        contents.getClass();
        boolean exposeArray = this.exposeArray;
        // The backing array is returned only when exposeArray is set and its runtime type is
        // exactly Object[]. A String[] backing array, for example, is copied into a new Object[],
        // so any object can be stored in the result.
        return (exposeArray && contents.getClass().equals(Object[].class)) ? contents
                : (Object[]) Arrays.copyOf(contents, contents.length, Object[].class);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        Object[] arr = IconFactoryDefault.toTypedArray(this, array);
        return arr;
    }
}
