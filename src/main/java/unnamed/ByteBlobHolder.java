/*
 * Holds three public byte arrays next to the state passed to the TypedHolder constructor.
 */
package unnamed;

public final class ByteBlobHolder extends TypedHolder {
    public byte[] header;

    public byte[] payload;

    public byte[] trailer;

    public ByteBlobHolder(java.lang.Object obj, boolean flag) {
        super(obj, flag);
    }
}
