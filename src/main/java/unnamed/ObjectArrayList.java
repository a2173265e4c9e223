/*
 * Array-backed random-access list whose live elements occupy array[0, size); the array may be
 * longer, which leaves spare capacity. Each mutating method first calls checkMutable from the base
 * class, then checks bounds, shifts or grows the array, and increments modCount. When the array is
 * full, a larger capacity comes from ComposerErrors.growCapacity. EMPTY is a shared, non-mutable
 * instance over a zero-length array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractArrayList implements RandomAccess {
    public Object[] array;
    public int size;

    /**
     * Valid indices for get, set and remove are 0 to size-1; size itself is rejected here,
     * although add(int, Object) accepts it.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            ExceptionThrowers.throwIndexOutOfBounds(HashUtils.outOfBoundsMessage(index, this.size, "Index:", ", Size:"));
        }
    }

    public ObjectArrayList(Object[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();

        // An index equal to size is allowed here and appends at the end.
        if (index < 0 || index > this.size) {
            ExceptionThrowers.throwIndexOutOfBounds(HashUtils.outOfBoundsMessage(index, this.size, "Index:", ", Size:"));
            return;
        }

        int newIndex = index + 1;
        Object[] arr = this.array;
        int cap = arr.length;

        // With spare capacity, the tail is shifted in place; for example, size 3, capacity 5 and
        // index 1 move elements 1..2 to 2..3, which frees slot 1.
        if (this.size < cap) {
            // shift tail right by 1
            System.arraycopy(arr, index, arr, newIndex, this.size - index);
        } else {
            // When the array is full, the elements are copied into a larger array around a
            // one-slot gap at index, so a single pass both grows the array and shifts the tail.
            int newCap = ComposerErrors.growCapacity(cap, 3, 2, 1, 10);
            Object[] newArr = new Object[newCap];

            // copy [0..index)
            System.arraycopy(this.array, 0, newArr, 0, index);
            // copy [index..size) -> [newIndex..newIndex+(size-index))
            System.arraycopy(this.array, index, newArr, newIndex, this.size - index);

            this.array = newArr;
        }

        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    public static final Object[] EMPTY_ARRAY;

    public static final ObjectArrayList EMPTY;

    static {
        Object[] emptyArray = new Object[0];
        EMPTY_ARRAY = emptyArray;
        ObjectArrayList emptyList = new ObjectArrayList(emptyArray, 0, false);
        EMPTY = emptyList;
    }

    @Override
    public final IndexedList slice(int count) {
        if (count < this.size) {
            HttpConfig.throwUnsupported();
            return null;
        }
        var slicedArray = count == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, count);
        return new ObjectArrayList(
                slicedArray,
                this.size,
                true
        );
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }


    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        var old = this.array[index];
        // numMoved counts the elements after index; removing the last element moves nothing and
        // only shrinks size.
        int numMoved = this.size - index - 1;
        if (numMoved > 0) {
            System.arraycopy(this.array, index + 1, this.array, index,
                    numMoved);
        }
        this.size--;
        modCount++;
        return old;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkMutable();
        checkIndex(i);
        var old = this.array[i];
        this.array[i] = obj;
        modCount++;
        return old;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object object) {
        checkMutable();
        int s = this.size;
        int capacity = this.array.length;
        // The array grows only when it is exactly full; the element is then written at the old
        // size, and size is incremented.
        if (s == capacity) {
            capacity = ComposerErrors.growCapacity(capacity, 3, 2, 1, 10);
            this.array = Arrays.copyOf(this.array, capacity);
        }
        this.array[this.size++] = object;
        modCount++;
        return true;
    }
}
