/*
 * Implements raw memory reads and writes over the sun.misc.Unsafe instance held by the superclass.
 * On each call, byte and boolean accesses pick a big- or little-endian UnsafeAccess helper from
 * the static UnsafeAccess.bigEndian flag. Float and double values travel as their int and long bit
 * patterns through Unsafe's getInt/putInt and getLong/putLong. Getters take the offset before the
 * object, and setters take the object first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeMemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }
    
    @Override
    public final void putByte(final Object o, final long n, final byte b) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(o, n, b);
            return;
        }
        UnsafeAccess.putByteLittleEndian(o, n, b);
    }
    
    @Override
    public final boolean getBoolean(final long n, final Object o) {
        if (UnsafeAccess.bigEndian) {
            return UnsafeAccess.getBooleanBigEndian(n, o);
        }
        return UnsafeAccess.getBooleanLittleEndian(n, o);
    }
    
    /**
     * A boolean is written as byte 1 or 0 through the same endian-specific byte path that putByte
     * uses.
     */
    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(o, n, b ? ((byte)1) : ((byte)0));
            return;
        }
        UnsafeAccess.putByteLittleEndian(o, n, b ? ((byte)1) : ((byte)0));
    }
    
    @Override
    public final float getFloat(final long n, final Object o) {
        return Float.intBitsToFloat(unsafe.getInt(o, n));
    }
    
    /**
     * floatToIntBits folds every NaN into one canonical bit pattern, so a NaN payload written here
     * does not come back unchanged; putDouble does the same through doubleToLongBits.
     */
    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        final int floatToIntBits = Float.floatToIntBits(n2);
        unsafe.putInt(o, n, floatToIntBits);
    }
    
    @Override
    public final double getDouble(final long n, final Object o) {
        return Double.longBitsToDouble(unsafe.getLong(o, n));
    }
    
    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        final long doubleToLongBits = Double.doubleToLongBits(n2);
        unsafe.putLong(o, n, doubleToLongBits);
    }
}
