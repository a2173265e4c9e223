/*
 * Stores a text size as one packed long, with the float value in the low 32 bits and a unit type
 * index in bits 32 to 39. Equality and hashing use the packed long, and toString decodes it as
 * Unspecified, sp or em.
 */
package unnamed;

public final class TextUnit {

    /**
     * Array positions 0, 1 and 2 match the type index read by typeOf, and each value is that index
     * shifted left by 32.
     */
    public static final UnitType[] TextUnitTypes = {new UnitType(0L), new UnitType(4294967296L), new UnitType(8589934592L)};
    public static final long UnspecifiedValue = UnitPacking.pack(Float.NaN, 0L);
    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isEqualRaw(long lhs, long rhs) {
        return lhs == rhs;
    }

    /**
     * Example: a packed type byte of 1 gives index 1 and returns 4294967296L, which unitString
     * renders with ".sp".
     */
    public static final long typeOf(long packedValue) {
        return TextUnitTypes[(int) ((packedValue & 0xff00000000L) >>> 32)].value;
    }

    public static final float valueOf(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    /**
     * Only type byte 2 counts as em; the float bits are ignored.
     */
    public static final boolean isEm(long packedValue) {
        return (packedValue & 0xff00000000L) == 8589934592L;
    }

    /**
     * Example: type 1 with value bits for 16.0 gives "16.0.sp".
     */
    public static String unitString(long packedValue) {
        long type = typeOf(packedValue);
        if (UnitType.isSame(type, 0L)) {
            return "Unspecified";
        }
        if (UnitType.isSame(type, 4294967296L)) {
            return valueOf(packedValue) + ".sp";
        }
        if (UnitType.isSame(type, 8589934592L)) {
            return valueOf(packedValue) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit) {
            return this.packedValue == ((TextUnit) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return unitString(this.packedValue);
    }
}
