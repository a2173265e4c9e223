/*
 * Pairs a content head with a byte array, passing true to the parent holder.
 */
package unnamed;

public final class ByteContent extends TypedHolder {
    public final byte[] bytes;

    public ByteContent(ContentHead head, byte[] bytes) {
        super(head, true);
        this.bytes = CoreUtils.copyBytes(bytes);
    }
}
