/*
 * Immutable value of eight longs. equals tests each pair with ColorOps.colorEquals in field order
 * and returns false at the first mismatch, and hashCode folds all eight fields with multiplier 31.
 */
package unnamed;

public final class EightLongValue {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final long seventh;
    public final long eighth;

    public EightLongValue(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
        this.fifth = j5;
        this.sixth = j6;
        this.seventh = j7;
        this.eighth = j8;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof EightLongValue)) return false;
        EightLongValue o = (EightLongValue) other;
        // Fields are compared through ColorOps.colorEquals rather than ==, so equality is whatever
        // that method defines for these longs.
        if (!ColorOps.colorEquals(first, o.first)) return false;
        if (!ColorOps.colorEquals(second, o.second)) return false;
        if (!ColorOps.colorEquals(third, o.third)) return false;
        if (!ColorOps.colorEquals(fourth, o.fourth)) return false;
        if (!ColorOps.colorEquals(fifth, o.fifth)) return false;
        if (!ColorOps.colorEquals(sixth, o.sixth)) return false;
        if (!ColorOps.colorEquals(seventh, o.seventh)) return false;
        return ColorOps.colorEquals(eighth, o.eighth);
    }

    public final int hashCode() {
        int initialSeed = ColorOps.hashSeed;
        // The hash starts as first's Long.hashCode times 31, and HashUtils.hashCombine then folds
        // in second through seventh in order, each with factor 31.
        int firstHash = Long.hashCode(first);
        int combined = firstHash * 31;
        
        int currentHash = HashUtils.hashCombine(second, combined, 31);
        currentHash = HashUtils.hashCombine(third, currentHash, 31);
        currentHash = HashUtils.hashCombine(fourth, currentHash, 31);
        currentHash = HashUtils.hashCombine(fifth, currentHash, 31);
        currentHash = HashUtils.hashCombine(sixth, currentHash, 31);
        currentHash = HashUtils.hashCombine(seventh, currentHash, 31);
        
        int result = currentHash;
        // The eighth field's hash is added without a further multiply by 31, so it shifts the
        // result by exactly its own hash.
        return Long.hashCode(eighth) + result;
    }
}
