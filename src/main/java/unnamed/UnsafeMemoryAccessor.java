/*
 * Base for typed reads and writes of fields or memory through a held sun.misc.Unsafe, with each
 * access left to a subclass. Getters take the offset before the target and setters take the target
 * before the offset, so each call site must follow that method's argument order.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeMemoryAccessor {
    public final Unsafe unsafe;

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    /**
     * Volatile reads and writes are declared apart from the plain ones, and each subclass must
     * supply both sets.
     */
    public abstract double getDoubleVolatile(long offset, Object target);

    public abstract float getFloatVolatile(long offset, Object target);

    public abstract boolean getBooleanVolatile(long offset, Object target);

    public abstract void putDoubleVolatile(Object target, long offset, double value);

    public abstract void putFloatVolatile(Object target, long offset, float value);

    public abstract void putByteVolatile(Object target, long offset, byte value);
}
