/*
 * Array of slots that grows on demand as writes go past its end. The backing AtomicReferenceArray
 * is held in a volatile field and swapped for a larger copy when a write goes past the end. Reads
 * beyond the end return null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ResizableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        // Reading one copy of the field keeps the bounds check and the read on the same array even
        // if a grow replaces it meanwhile.
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, SlotEntry slotEntry) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, slotEntry);
            return;
        }
        // The new length is the larger of index + 1 and double the old length: length 4 written at
        // index 5 grows to 8, while at index 20 it grows to 21.
        int newLength = i + 1;
        if (newLength < length * 2) {
            newLength = length * 2;
        }
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newLength);
        for (int j = 0; j < length; j++) {
            grown.set(j, atomicReferenceArray.get(j));
        }
        grown.set(i, slotEntry);
        // The new array is published only after all old slots and the new entry are copied, so
        // readers never see it half filled.
        this.array = grown;
    }
}
