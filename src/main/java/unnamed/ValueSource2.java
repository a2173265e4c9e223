/*
 * Inclusive integer range built on IntProgression. A range is empty whenever first exceeds last,
 * and all empty ranges are equal and hash to -1, so equals and hashCode agree. EMPTY is the range
 * 1..0.
 */
package unnamed;

public final class ValueSource2 extends IntProgression {
    public static final ValueSource2 EMPTY = new ValueSource2(1, 0, 1);

    public final boolean contains(int i) {
        return this.first <= i && i <= this.last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueSource2) {
            if (isEmpty() && ((ValueSource2) obj).isEmpty()) {
                return true;
            }
            ValueSource2 valueSource2 = (ValueSource2) obj;
            // Step is not compared: two non-empty ranges are equal when their first and last
            // match.
            if (this.first == valueSource2.first && this.last == valueSource2.last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public ValueSource2(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
