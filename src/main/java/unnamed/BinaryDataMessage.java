/*
 * Holds a byte payload alongside the string and the true flag it passes to MessageBase.
 */
package unnamed;

public final class BinaryDataMessage extends MessageBase {
    public final byte[] data;

    public BinaryDataMessage(final String s, final byte[] array) {
        super(true, s);
        data = CoreUtils.copyBytes(array);
    }
}
