/*
 * Interface for buffered byte reading: reads bytes, ints and longs, copies into arrays, skips
 * bytes, and offers a peek view for lookahead.
 */
package unnamed;

public interface ByteReader extends ReadableSource {
    boolean ensureAvailable(long byteCount);

    OkBuffer getBuffer();

    boolean isEndOfInput();

    PeekSource peek();

    byte readByte();

    int readInt();

    long readLong();

    int readInto(int offset, int byteCount, byte[] sink);

    void skipBytes(long byteCount);
}
