/*
 * Wraps a long holding the raw bits of two floats, with the low half read by widthOf and the high
 * half by heightOf. Equality and hashing use those bits.
 */
package unnamed;

public final class PackedDpSize {
    public final long packed;

    public PackedDpSize(long packed) {
        this.packed = packed;
    }

    public static final float widthOf(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    public static final float heightOf(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static String describe(long packedValue) {
        // One reserved packed value prints as DpSize.Unspecified. Any other value prints the high
        // half first and then the low half, each through DpValue.format.
        if (packedValue != 9205357640488583168L) {
            return DpValue.format(heightOf(packedValue)) + " x " + DpValue.format(widthOf(packedValue));
        }
        return "DpSize.Unspecified";
    }

    public boolean equals(Object other) {
        if (other instanceof PackedDpSize) {
            return this.packed == ((PackedDpSize) other).packed;
        }
        return false;
    }

    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    public String toString() {
        return describe(this.packed);
    }
}
