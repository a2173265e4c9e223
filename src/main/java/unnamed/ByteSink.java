package unnamed;

/**
 * Buffered sink with typed writes on top of Sink.
 */
public interface ByteSink extends Sink {

	OkBuffer getBuffer();

	long readFrom(ReadableSource readableSource);

	void writeSource(ByteReader source, long byteCount);

	void flush();

	/**
	 * Writes {@code byteCount} bytes of {@code data}, starting at {@code offset}.
	 */
	void write(byte[] data, int offset, int byteCount);

	/**
	 * Writes the whole of {@code data} to {@code sink}.
	 */
	static void writeAll(ByteSink sink, byte[] data) {
		// Throws if data is null; an empty array writes zero bytes.
		sink.write(data, 0, data.length);
	}

	void writeByte(byte btValue);

	void writeShort(short int16Value);

	void writeLong(long int64Value);
}
