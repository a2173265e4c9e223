/*
 * Declares the per-type operations a message schema needs: creating, parsing a byte range into an
 * existing message, merging, freezing, sizing, writing, hashing, comparing and checking
 * initialization.
 */
package unnamed;

public interface MessageCodec {
    public void mergeFrom(Object message, byte[] data, int offset, int limit, ParseState state) throws InvalidMessageException;

    public int hashOf(CommandContext message);

    public void makeImmutable(Object message);

    public CommandContext newInstance();

    public int serializedSize(SizedMessage message);

    public void writeTo(Object message, MessageWriter writer) throws CodecWriteException;

    public boolean contentEquals(CommandContext first, CommandContext second);

    public void merge(Object target, Object source);

    public boolean isInitialized(Object message);
}
