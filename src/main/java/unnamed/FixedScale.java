/*
 * A scale op that ignores both sizes and always gives 1.0 on both axes. Every FixedScale instance
 * equals every other.
 */
package unnamed;

public final class FixedScale implements LongBinaryOp {
    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0F);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FixedScale && Float.compare(1.0F, 1.0F) == 0;
    }

    @Override
    public final long scaleFactor(long srcSize, long dstSize) {
        // packs the same scale for both axes into one long
        return (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
    }
}
