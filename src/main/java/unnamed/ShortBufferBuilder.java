/*
 * Growable short-array builder. count tracks the used slots, ensureCapacity enlarges storage, and
 * build returns a trimmed copy of the first count samples.
 */
package unnamed;

import java.util.Arrays;

public final class ShortBufferBuilder extends ArrayBuilder {
    public short[] samples;
    public int count;

    @Override
    public final Object build() {
        return new ShortArrayValue(Arrays.copyOf(this.samples, this.count));
    }

    @Override
    public final void ensureCapacity(int desiredCapacity) {
        // Grows to at least double the current length: length 8 asked for 10 becomes 16, asked for
        // 40 becomes 40.
        if (this.samples.length < desiredCapacity) {
            short[] newSamples = this.samples;
            int newSize = newSamples.length * 2;
            if (desiredCapacity < newSize) {
                desiredCapacity = newSize;
            }
            this.samples = Arrays.copyOf(newSamples, desiredCapacity);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
