/*
 * Extends TypedHolder with a public byte array, which the constructor leaves null for callers to
 * fill.
 */
package unnamed;

public final class ByteBackedMessage extends TypedHolder {
    public byte[] bytes;

    public ByteBackedMessage(Object value, boolean flag) {
        super(value, flag);
    }
}
