/*
 * Growable builder of long values: position counts the filled slots, and build returns a copy
 * trimmed to that count.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuffer extends ArrayBuilder {
    public long[] buffer;
    public int position;

    @Override
    public Object build() {
        return Arrays.copyOf(this.buffer, this.position);
   }

    @Override
    public void ensureCapacity(int requiredSize) {
        long[] current = this.buffer;
        if(current.length < requiredSize) {
            int doubled = current.length * 2;
            // Grows to the larger of double the length and the required size. Length 4 with 5
            // required gives 8, with 20 required gives 20, and length 0 always takes the required
            // size.
            this.buffer = Arrays.copyOf(current, requiredSize < doubled ? doubled : requiredSize);
       }

   }

    @Override
    public int getPosition() {
        return this.position;
   }
}
