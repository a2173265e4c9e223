/*
 * Pairs a ValueType with the byte contents returned by CoreUtils.copyBytes for the given array.
 */
package unnamed;

public final class ByteArrayValue extends TypedHolder {
    public final byte[] bytes;

    public ByteArrayValue(ValueType valueType, byte[] value) {
        super(valueType, false);
        this.bytes = CoreUtils.copyBytes(value);
    }
}
