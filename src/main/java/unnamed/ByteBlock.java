/*
 * Holds a block type, passed to the parent holder, together with the array that
 * CoreUtils.copyBytes returns for the given bytes.
 */
package unnamed;

public final class ByteBlock extends TypedHolder {
    public final byte[] bytes;

    public ByteBlock(BlockType type, byte[] bytes) {
        super(type);
        this.bytes = CoreUtils.copyBytes(bytes);
    }
}
