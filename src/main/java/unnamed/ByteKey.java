/*
 * A hashable key built from an int type, a start, an end and a byte array. equals accepts only
 * instances of exactly this class whose three ints match and whose arrays have equal contents, and
 * hashCode folds the same four parts together with multiplier 31.
 */
package unnamed;

import java.util.Arrays;

public final class ByteKey {
    public final int start;
    public final int end;
    public final int type;
    public final byte[] data;

    public ByteKey(int byteTypeEnumValue, int index, int length, byte[] bytes) {
        this.type = byteTypeEnumValue;
        // The array is kept by reference, so changing its contents afterwards changes this key's
        // equality and hash.
        this.data = bytes;
        this.start = index;
        this.end = length;
    }

    @Override
    public final boolean equals(Object another) {

        if (this != another) {
            if (another != null) {
                Class cls = another.getClass();
                if (ByteKey.class == cls) {
                    ByteKey anotherByteKey = (ByteKey) another;
                    return this.type == anotherByteKey.type && this.start == anotherByteKey.start && this.end == anotherByteKey.end && Arrays.equals(this.data, anotherByteKey.data);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((((31 * this.type) + Arrays.hashCode(this.data)) * 31) + this.start) * 31) + this.end;
    }
}
