/*
 * Closed interval of floats that answers membership, emptiness and ordering on boxed Numbers. Any
 * range whose start is not at most its end counts as empty, including one with a NaN endpoint. All
 * empty ranges compare equal and hash to -1.
 */
package unnamed;

public final class FloatClosedRange implements ClosedRange {
    public final float start;
    public final float endInclusive;

    public FloatClosedRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public final boolean contains(Comparable comparable) {
        // The argument must be a Number; both bounds are inclusive, so 2..5 contains both 2 and 5.
        float floatValue = ((Number) comparable).floatValue();
        return floatValue >= start && floatValue <= endInclusive;
    }

    public final Comparable getEndInclusive() {
        return endInclusive;
    }

    public final Comparable getStart() {
        // Returns the float boxed as a Float.
        return start;
    }

    public final boolean isEmpty() {
        // Written as a negation so that a NaN bound, for which the comparison is false, also makes
        // the range empty.
        return !(start <= endInclusive);
    }

    public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatClosedRange) {
            // Endpoints are compared only when at least one side is non-empty, so 3..1 and 9..0
            // are equal.
            if (!isEmpty() || !((FloatClosedRange) obj).isEmpty()) {
                if (this.start != ((FloatClosedRange) obj).start || this.endInclusive != ((FloatClosedRange) obj).endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // A non-empty range adds 31 times the start hash to the end hash.
        return Float.hashCode(endInclusive) + (Float.hashCode(start) * 31);
    }

    @Override
    public final String toString() {
        // Prints in the form 2.0..5.0.
        return start + ".." + endInclusive;
    }
}
