/*
 * Wraps a GzipSource and edits the stream as it is read: read pulls upstream bytes into a private
 * buffer, copies everything through each occurrence of the four-byte marker to the sink, and may
 * rewrite the bytes right after it. ensureBytes tops the buffer up before every look-ahead.
 */
package unnamed;

public final class BlockStrippingSource extends GzipSource {
    // block terminator followed by a GIF graphic control extension header
    public static final ByteString2 marker;

    public final Buffer2 buffer = new Buffer2();

    static {
        ByteString2 empty = ByteString2.EMPTY;
        marker = Defaults.decodeHex("0021F904");
    }

    public BlockStrippingSource(final BufferedSource source) {
        super(source);
    }

    /**
     * Returns true when enough bytes are already buffered; otherwise it requests only the
     * shortfall (3 held and 5 wanted reads 2) and reports whether exactly that many arrived, so
     * end of input gives false.
     */
    public final boolean ensureBytes(final long byteCount) {
        if (buffer.size >= byteCount) {
            return true;
        }
        final long byteDiff = byteCount - buffer.size;
        // request more data
        final long bytesRead = super.read(buffer, byteDiff);
        return bytesRead == byteDiff;
    }

    @Override
    public final long read(final Buffer2 sink, final long byteCount) {
        ensureBytes(byteCount);

        // An empty buffer after a refill means end of input, reported as -1 unless zero bytes were
        // asked for.
        if (buffer.size == 0) {
            return byteCount == 0 ? 0 : -1;
        }

        long readByteCount = 0;
        while (true) {
            long markerIdx = -1;
            do {
                markerIdx = buffer.indexOf(
                    marker.data[0], markerIdx + 1, Long.MAX_VALUE
                );
                // a hit only counts if the full marker is there
            } while (markerIdx != -1 && (!ensureBytes(markerIdx + marker.data.length) || !buffer.rangeEquals(markerIdx, marker, marker.size())));

            if (markerIdx == -1) {
                // nothing found, flush fully
                if (readByteCount < byteCount) {
                    final long flushReadByteCount = buffer.read(sink, byteCount - readByteCount);
                    readByteCount += flushReadByteCount < 0 ? 0 : flushReadByteCount;
                }

                return readByteCount == 0 ? -1 : readByteCount;
            }

            // write all bytes until this point
            final long segmentReadBytes = buffer.read(sink, markerIdx + 4);
            readByteCount += segmentReadBytes < 0 ? 0 : segmentReadBytes;

            // frames with a delay below 2 get a delay of 10
            if (ensureBytes(5) && buffer.getByte(4) == 0) {
                final int len = buffer.getByte(2) & 0xFF;
                final int len2 = buffer.getByte(1) & 0xFF;
                // Bytes 1 and 2 form a little-endian value, e.g. 0x01 then 0x00 gives 1, which is
                // rewritten.
                final int length = (len << 8) | len2;

                if (length < 2) {
                    sink.writeByte(buffer.getByte(0));
                    sink.writeByte(0x0A);
                    sink.writeByte(0x00);
                    // skip it
                    buffer.skip(3);
                }
            }
        }
    }
}
