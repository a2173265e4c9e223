/*
 * TypedHolder that adds a public mutable byte array for an encoded form.
 */
package unnamed;

public final class EncodedKeyHolder extends TypedHolder {
    public byte[] encoded;

    public EncodedKeyHolder(Object params, boolean isPrivate) {
        super(params, isPrivate);
    }
}
