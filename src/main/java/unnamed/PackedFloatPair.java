/*
 * Packs two floats into one long, the first one's raw bits high and the second one's low; toString
 * unpacks them the same way.
 */
package unnamed;

public final class PackedFloatPair {
    public final long packedValue;

    public PackedFloatPair(long j) {
        this.packedValue = j;
    }

    public static long packFloats(float f, float f2) {
        int i1 = Float.floatToRawIntBits(f);
        long high = ((long) i1) << 32;
        int i2 = Float.floatToRawIntBits(f2);
        // Without this mask the int would sign-extend: a negative second value such as -1.0f (bits
        // 0xBF800000) would set all high 32 bits and erase the first float.
        long low = ((long) i2) & 4294967295L;
        return high | low;
    }

    public boolean equals(Object obj) {
        if (obj instanceof PackedFloatPair) {
            long other = ((PackedFloatPair) obj).packedValue;
            // Equality is on raw bits, so pairs holding 0.0f and -0.0f are not equal.
            return this.packedValue == other;
        }
        return false;
    }

    public int hashCode() {
        long j = this.packedValue;
        return (int) (j ^ (j >>> 32));
    }

    public String toString() {
        long j = this.packedValue;
        int raw1 = (int) (j >> 32);
        float f1 = Float.intBitsToFloat(raw1);
        
        long masked = j & 4294967295L;
        int raw2 = (int) masked;
        float f2 = Float.intBitsToFloat(raw2);
        
        return "(" + f1 + ", " + f2 + ")";
    }
}
