/*
 * An inclusive range of long values with a fixed step of 1, iterated by LongRangeIterator. A range
 * whose start exceeds its end is empty, and equals and hashCode treat all empty ranges as one
 * value.
 */
package unnamed;

import java.util.Iterator;

public final class LongRange implements Iterable, IteratorMarker {
    public final long start;
    public final long endInclusive;
    public final long step;

    public LongRange(long start, long end) {
        this.start = start;
        // Align the last element with the step
        if (start < end) {
            // With a divisor of 1 every remainder is 0, so end keeps its value; for 3..10 both
            // remainders are 0, the difference is 0 and endInclusive stays 10.
            long divisor = 1L;
            long endRemainder = end % divisor;
            if (endRemainder < 0L) {
                endRemainder += divisor;
            }
            long startRemainder = start % divisor;
            if (startRemainder < 0L) {
                startRemainder += divisor;
            }
            long difference = (endRemainder - startRemainder) % divisor;
            if (difference < 0L) {
                difference += divisor;
            }
            end -= difference;
        }
        this.endInclusive = end;
        this.step = 1L;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof LongRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..2 equals 9..0.
            if (!this.isEmpty() || !((LongRange)object).isEmpty()) {
                LongRange longRange = (LongRange)object;
                if (this.start != longRange.start) return false;
                if (this.endInclusive != longRange.endInclusive) return false;
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            // Every empty range hashes to -1, matching equals.
            return -1;
        }
        long startValue = this.start;
        long endValue = this.endInclusive;
        // Each bound is folded to 32 bits by XOR of its two halves before the two are combined
        // with multiplier 31.
        return (int)(31L * (startValue ^ startValue >>> 32) + (endValue ^ endValue >>> 32));
    }

    public final boolean isEmpty() {
        if (this.start > this.endInclusive) return true;
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new LongRangeIterator(this.start, this.endInclusive, this.step);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
