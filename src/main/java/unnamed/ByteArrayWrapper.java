/*
 * Holds the given byte array by reference, without copying it, in a final field.
 */
package unnamed;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }
}
