/*
 * Wraps a byte array as a ByteSource2, storing the given reference.
 */
package unnamed;

public final class RawBytesHolder implements ByteSource2 {
    public final byte[] bytes;

    public RawBytesHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
