/*
 * Extends TypedHolder with a mutable byte buffer that starts out null.
 */
package unnamed;

public final class ByteArrayHolder extends TypedHolder {
    public byte[] buffer;

    public ByteArrayHolder(Object obj, boolean z) {
        super(obj, z);
    }
}
