/*
 * Holds a byte array, passed through CoreUtils.copyBytes, alongside a parameter set given to
 * TypedHolder with false.
 */
package unnamed;

public final class ByteArrayPayload extends TypedHolder {
    public final byte[] bytesCopy;

    public ByteArrayPayload(BikeParameterSet sig, byte[] bytes) {
        super(sig, false);
        this.bytesCopy = CoreUtils.copyBytes(bytes);
    }
}
