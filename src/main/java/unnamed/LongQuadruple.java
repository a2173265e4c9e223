/*
 * Immutable group of four long values, with field-by-field equality and a hash built from all four
 * fields.
 */
package unnamed;

public final class LongQuadruple {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuadruple(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another LongQuadruple can be equal. The fields are compared in order with
        // ColorOps.sameValue, and the first mismatch returns false.
        if (obj != null && (obj instanceof LongQuadruple)) {
            LongQuadruple other = (LongQuadruple) obj;
            if (!ColorOps.sameValue(this.first, other.first)) {
                return false;
            }
            if (!ColorOps.sameValue(this.second, other.second)) {
                return false;
            }
            if (!ColorOps.sameValue(this.third, other.third)) {
                return false;
            }
            if (!ColorOps.sameValue(this.fourth, other.fourth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = ColorOps.stableFlags;
        // The hash starts from first's hash times 31, folds in second and then third through
        // HashUtils.combine with multiplier 31, and finally adds fourth's hash.
        int res1 = Long.hashCode(this.first) * 31;
        return Long.hashCode(this.fourth) + HashUtils.combine(this.third, HashUtils.combine(this.second, res1, 31), 31);
    }
}
