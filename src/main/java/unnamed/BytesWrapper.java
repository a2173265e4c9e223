/*
 * Final byte-string type built directly on the given byte array.
 */
package unnamed;

public final class BytesWrapper extends ByteStringBase {
    public BytesWrapper(byte[] bytes) {
        super(bytes);
    }
}
