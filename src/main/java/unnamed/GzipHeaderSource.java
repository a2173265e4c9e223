/*
 * Source wrapper that scans the data read from its delegate for a fixed four-byte marker and
 * passes bytes through unchanged. The one exception is right after each marker, where a small
 * two-byte little-endian value is patched. Its own buffer holds bytes fetched ahead, which
 * fillBuffer tops up on demand.
 */
package unnamed;

public final class GzipHeaderSource extends DelegatingSource {
    public final Buffer2 buffer = new Buffer2();

    public static final ByteString2 GZIP_HEADER = ByteStrings.decodeHex("0021F904");

    public GzipHeaderSource(ReadableSource source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        fillBuffer(byteCount);
        if (buffer.size != 0L) {
            long bytesConsumed = 0L;
            while (true) {
                // Find the next complete header in the buffer.
                long headerOffset = -1L;
                ByteString2 header;
                do {
                    header = GZIP_HEADER;
                    // The scan jumps from one occurrence of the marker's first byte to the next
                    // and loads enough bytes to compare the whole marker. If that load falls short
                    // or the bytes differ, the scan moves on to the next occurrence.
                    headerOffset = buffer.indexOf(header.data[0], headerOffset + 1L, Long.MAX_VALUE);
                } while (headerOffset != -1L && (!fillBuffer(headerOffset + header.data.length) || !buffer.rangeEquals(headerOffset, header, header.size())));

                // No header left: pass the rest through.
                if (headerOffset == -1L) {
                    if (bytesConsumed < byteCount) {
                        long read = buffer.read(sink, byteCount - bytesConsumed);
                        bytesConsumed += read < 0L ? 0L : read;
                    }
                    if (bytesConsumed == 0L) {
                        return -1L;
                    }
                    return bytesConsumed;
                }

                // Everything up to and including the marker goes to the sink.
                long read = buffer.read(sink, headerOffset + 4L);
                if (read < 0L) {
                    read = 0L;
                }
                bytesConsumed += read;

                // A little-endian value below 2 in bytes 1..2 is rewritten as 10.
                if (fillBuffer(5L) && buffer.getByte(4L) == 0
                        && ((buffer.getByte(2L) & 0xff) << 8 | buffer.getByte(1L) & 0xff) < 2) {
                    // Byte 0 is kept and three buffered bytes are skipped, so 05 01 00 reaches the
                    // sink as 05 0A 00. This happens only when five bytes are available and the
                    // fifth is 0.
                    sink.writeByte(buffer.getByte(0L));
                    sink.writeByte(10);
                    sink.writeByte(0);
                    buffer.skip(3L);
                }
            }
        }
        // Reached only when the buffer is empty after fillBuffer: returns 0 for a zero-byte
        // request, otherwise end of stream.
        if (byteCount == 0L) {
            return 0L;
        }
        return -1L;
    }

    public final boolean fillBuffer(long byteCount) {
        long size = buffer.size;
        if (size >= byteCount) return true;
        long moreToConsume = byteCount - size;
        // True only when the delegate supplies exactly the missing count, so a short read reports
        // failure.
        return super.read(buffer, moreToConsume) == moreToConsume;
    }
}
