/*
 * Holds a byte array beside a typed value; getEncoded returns it through CoreUtils.copyBytes.
 */
package unnamed;

public final class BinaryWrapper extends TypedHolder {
    public byte[] encodedBytes;

    public final byte[] getEncoded() {
        return CoreUtils.copyBytes(this.encodedBytes);
    }

    public BinaryWrapper(EncodedValue value) {
        super(value);
    }
}
