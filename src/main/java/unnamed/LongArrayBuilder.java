/*
 * Growable buffer of longs whose build copies the first size entries into a LongArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        long[] arrayCopyOf = Arrays.copyOf(values, size);
        return new LongArrayValue(arrayCopyOf);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] values = this.values;
        if (values.length < i) {
            // Grows to the larger of the request and double the current length: length 4 asked for
            // 5 gives 8, and asked for 10 gives 10. A zero-length array just takes the request.
            int length = this.values.length * 2;
            if (i < length) {
                i = length;
            }

            this.values = Arrays.copyOf(this.values, i);
        }
    }
}
