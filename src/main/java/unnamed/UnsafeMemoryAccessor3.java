/*
 * Adds byte, boolean, float and double accessors at an offset within a target object on top of
 * lu9. Byte and boolean calls go to a2a.c/a2a.d or a2a.n/a2a.o depending on the a2a.g flag, with
 * booleans written as byte 1 or 0. Floats and doubles pass through a's int and long accessors as
 * bit patterns. floatToIntBits and doubleToLongBits collapse every NaN to one canonical value.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor3 extends lu9 {

    public UnsafeMemoryAccessor3(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void b(Object target, long offset, byte value) {
        if (a2a.g) {
            a2a.c(target, offset, value);
        } else {
            a2a.d(target, offset, value);
        }
    }

    @Override
    public final boolean d(long offset, Object target) {
        if (a2a.g) {
            return a2a.n(offset, target);
        }

        return a2a.o(offset, target);
    }

    @Override
    public final void e(Object target, long offset, boolean value) {
        if (a2a.g) {
            a2a.c(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            a2a.d(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final float f(long offset, Object target) {
        return Float.intBitsToFloat(a.getInt(target, offset));
    }

    @Override
    public final void i(Object target, long offset, float value) {
        a.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double j(long offset, Object target) {
        return Double.longBitsToDouble(a.getLong(target, offset));
    }

    @Override
    public final void l(Object target, long offset, double value) {
        a.putLong(target, offset, Double.doubleToLongBits(value));
    }
}
