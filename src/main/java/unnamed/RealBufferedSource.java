/*
 * Buffered reader over a ByteSource: each read first makes sure the in-memory buffer holds enough
 * bytes by pulling from the source in 8192-byte requests, then serves the data from the buffer.
 * request and require are the core, request filling until a count is reached or the source ends
 * and require turning a shortfall into an EOF error. Most operations check the closed flag first
 * and raise an illegal-state error once close has run; close returns early on later calls and
 * empties the buffer. Unchecked rethrowing lets readUtf8Line and close raise checked exceptions
 * without declaring them.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RealBufferedSource implements BufferedSource {
    /**
     * Set once by close and never cleared.
     */
    public boolean closed;
    public final ByteSource source;
    /**
     * Bytes pulled from source but not yet consumed; every read is served from here.
     */
    public final Buffer2 buffer = new Buffer2();

    public RealBufferedSource(ByteSource byteSource) {
        // Null check on the source.
        byteSource.getClass();
        this.source = byteSource;
    }

    @Override
    public final byte[] readRemainingBytes() {
        ByteSource source = this.source;
        Buffer2 buffer = this.buffer;
        // Drains the whole source into the buffer before returning it, so memory grows with the
        // remaining length.
        buffer.writeAll(source);
        return buffer.readByteArray(buffer.size);
    }

    @Override
    public final int readIntLe() {
        require(4L);
        return this.buffer.readIntLe();
    }

    @Override
    public final long readAll(ByteSink sink) {
        long total = 0;
        // Each round forwards the count reported by completeSegmentByteCount, and whatever stays
        // buffered is written once after the source reports -1.
        while (this.source.read(this.buffer, 8192L) != -1) {
            long count = this.buffer.completeSegmentByteCount();
            if (count > 0) {
                total += count;
                sink.write(this.buffer, count);
            }
        }
        Buffer2 buffer2 = this.buffer;
        // Leftover bytes are added to the total; with 8192 forwarded and 100 left, 8292 is
        // returned.
        long remaining = buffer2.size;
        if (remaining <= 0) {
            return total;
        }
        long result = total + remaining;
        sink.write(buffer2, remaining);
        return result;
    }

    @Override
    public final InputStream inputStream() {
        return new StreamAdapter(this, 2);
    }

    @Override
    public final boolean rangeEquals(long offset, ByteString2 bytes) {
        bytes.getClass();
        int byteCount = bytes.size();
        if (!this.closed) {
            return byteCount >= 0 && offset >= 0L && byteCount <= bytes.size()
                    && (byteCount == 0 || SourceIndexing.indexOf(this, bytes, byteCount, offset, offset + 1L) != -1L);
        }
        CoroutineErrors.throwIllegalState("closed");
        return false;
    }

    // The search always starts at index 0.
    public final long indexOfByte(byte b, long fromIndex, long toIndex) {
        if (this.closed) {
            CoroutineErrors.throwIllegalState("closed");
            return 0L;
        }
        // A negative toIndex is rejected with an illegal-argument error.
        if (0 <= toIndex) {
            long bufferSize;
            // Each round searches from where the last one stopped, index advancing to the buffer
            // size seen before the refill so no byte is examined twice; the loop ends once the
            // buffer covers toIndex or the source ends.
            for (long index = 0L; index < toIndex; index = Math.max(index, bufferSize)) {
                Buffer2 buffer2 = this.buffer;
                long found = buffer2.indexOfByte(b, index, toIndex);
                if (found != -1L) {
                    return found;
                }
                bufferSize = buffer2.size;
                if (bufferSize >= toIndex || this.source.read(buffer2, 8192L) == -1L) {
                    break;
                }
            }
            return -1L;
        }
        CoroutineErrors.throwIllegalArgument(HashUtils.longWithString(toIndex, "fromIndex=0 toIndex="));
        return 0L;
    }

    @Override
    public final boolean request(long byteCount) {
        if (byteCount >= 0) {
            if (!this.closed) {
                Buffer2 buffer2;
                do {
                    buffer2 = this.buffer;
                    // Loops until at least byteCount bytes are buffered, reading 8192 at a time;
                    // false means the source ended first, and what was read stays in the buffer.
                    if (buffer2.size >= byteCount) {
                        return true;
                    }
                } while (this.source.read(buffer2, 8192L) != -1);
                return false;
            }
            CoroutineErrors.throwIllegalState("closed");
            return false;
        }
        CoroutineErrors.throwIllegalArgument(HashUtils.longWithString(byteCount, "byteCount < 0: "));
        return false;
    }

    @Override
    public final String readUtf8Line(long limit) {
        try {
            if (limit < 0) {
                CoroutineErrors.throwIllegalArgument(HashUtils.longWithString(limit, "limit < 0: "));
                return null;
            }
            // Scans one byte past limit so a newline sitting right at the limit is still found;
            // Long.MAX_VALUE is kept as is so adding one cannot overflow.
            long scanLength = limit != Long.MAX_VALUE ? limit + 1 : Long.MAX_VALUE;
            long newline = indexOfByte((byte) 10, 0L, scanLength);
            Buffer2 buffer2 = this.buffer;
            if (newline != -1) {
                return BufferInternals.readLine(buffer2, newline);
            }
            // Accepts a CRLF ending exactly at the limit: with limit 5, index 5 must be a carriage
            // return and index 6 a newline, and the line is read with newline position 6.
            if (scanLength < Long.MAX_VALUE && request(scanLength) && buffer2.getByte(scanLength - 1) == 13
                    && request(1 + scanLength) && buffer2.getByte(scanLength) == 10) {
                return BufferInternals.readLine(buffer2, scanLength);
            }
            // The EOF message shows at most the first 32 buffered bytes in hex, followed by an
            // ellipsis character (8230).
            Buffer2 preview = new Buffer2();
            buffer2.copyTo(preview, 0L, Math.min(32L, buffer2.size));
            StringBuilder append = new StringBuilder("\\n not found: limit=").append(Math.min(buffer2.size, limit)).append(" content=");
            ByteString2 content = preview.readByteString(preview.size);
            append.append(content.hex());
            append.append((char) 8230);
            throw new EOFException(append.toString());
        } catch (Throwable thrown) {
            // Rethrows unchecked so the EOFException reaches callers without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final long readLongLe() {
        require(8L);
        Buffer2 buffer2 = this.buffer;
        long result;
        if (buffer2.size >= 8L) {
            Segment segment = buffer2.head;
            int pos = segment.pos;
            int limit = segment.limit;
            long value;
            // When the 8 bytes straddle segments, two big-endian int reads assemble them;
            // otherwise they are read directly from the head segment.
            if (limit - pos < 8L) {
                value = (buffer2.readInt() & 0xffffffffL) << 32 | 0xffffffffL & buffer2.readInt();
            } else {
                byte[] data = segment.data;
                long high = (data[pos] & 0xffL) << 56 | (data[pos + 1] & 0xffL) << 48 | (data[pos + 2] & 0xffL) << 40
                        | (data[pos + 3] & 0xffL) << 32 | (data[pos + 4] & 0xffL) << 24 | (data[pos + 5] & 0xffL) << 16
                        | (data[pos + 6] & 0xffL) << 8;
                int nextPos = pos + 8;
                value = high | data[pos + 7] & 0xffL;
                // Consumes the 8 bytes by hand: the buffer size drops, then either the emptied
                // head segment is popped and returned to the pool or its position advances.
                buffer2.size -= 8L;
                if (nextPos == limit) {
                    buffer2.head = segment.pop();
                    SegmentPool.recycle(segment);
                } else {
                    segment.pos = nextPos;
                }
            }
            // Reverse the byte order of the big-endian value.
            result = (value & 0xffL) << 56 | ((~0xffffffffffffffL & value) >>> 56 | (0xff000000000000L & value) >>> 40
                    | (0xff0000000000L & value) >>> 24 | (0xff00000000L & value) >>> 8 | (0xff000000L & value) << 8
                    | (0xff0000L & value) << 24 | (0xff00L & value) << 40);
        } else {
            CoroutineErrors.throwEof();
            result = 0L;
        }
        return result;
    }

    @Override
    public final void close() {
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The flag is set before the source is closed, so a failure there still leaves this
            // reader marked closed.
            this.source.close();
            this.buffer.clear();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Buffer2 getBuffer() {
        return this.buffer;
    }

    public final short readShortLe() {
        require(2L);
        return this.buffer.readShortLe();
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    public final String readString(long byteCount) {
        require(byteCount);
        return this.buffer.readString(byteCount, TextCharsets.DEFAULT);
    }

    @Override
    public final void require(long byteCount) {
        if (request(byteCount)) {
            return;
        }
        CoroutineErrors.throwEof();
    }

    @Override
    public final byte[] readByteArray(long byteCount) {
        require(byteCount);
        return this.buffer.readByteArray(byteCount);
    }

    @Override
    public final boolean exhausted() {
        if (!this.closed) {
            Buffer2 buffer2 = this.buffer;
            // Exhausted only when the buffer is empty and one more read returns -1; that read may
            // block, and when it succeeds the data stays buffered.
            return buffer2.exhausted() && this.source.read(buffer2, 8192L) == -1;
        }
        CoroutineErrors.throwIllegalState("closed");
        return false;
    }

    @Override
    public final long indexOf(ByteString2 bytes) {
        bytes.getClass();
        return SourceIndexing.indexOf(this, bytes, bytes.size(), 0L, 1024L);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        sink.getClass();
        if (byteCount < 0) {
            CoroutineErrors.throwIllegalArgument(HashUtils.longWithString(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (!this.closed) {
            Buffer2 buffer2 = this.buffer;
            // A zero-byte request on an empty buffer returns 0 without touching the source;
            // otherwise one refill is tried and -1 reports end of input. At most the buffered
            // amount is delivered, so a call can return fewer bytes than asked.
            if (buffer2.size == 0) {
                if (byteCount == 0) {
                    return 0L;
                }
                if (this.source.read(buffer2, 8192L) == -1) {
                    return -1L;
                }
            }
            return buffer2.read(sink, Math.min(byteCount, buffer2.size));
        }
        CoroutineErrors.throwIllegalState("closed");
        return 0L;
    }

    @Override
    public final int select(Options options) {
        options.getClass();
        if (!this.closed) {
            Buffer2 buffer2;
            do {
                buffer2 = this.buffer;
                // selectPrefix returns -2 when too few bytes are buffered to decide, which
                // triggers another read; on a match the option's bytes are skipped and its index
                // returned, and -1 means no option matches.
                int index = BufferInternals.selectPrefix(buffer2, options, true);
                if (index != -2) {
                    if (index != -1) {
                        buffer2.skip(options.byteStrings[index].size());
                        return index;
                    }
                    return -1;
                }
            } while (this.source.read(buffer2, 8192L) != -1L);
            return -1;
        }
        CoroutineErrors.throwIllegalState("closed");
        return 0;
    }

    @Override
    public final int read(ByteBuffer sink) {
        sink.getClass();
        Buffer2 buffer2 = this.buffer;
        if (buffer2.size == 0L && this.source.read(buffer2, 8192L) == -1L) {
            return -1;
        }
        return buffer2.read(sink);
    }

    @Override
    public final byte readByte() {
        require(1L);
        return this.buffer.readByte();
    }

    @Override
    public final int readInt() {
        require(4L);
        return this.buffer.readInt();
    }

    @Override
    public final short readShort() {
        require(2L);
        return this.buffer.readShort();
    }

    @Override
    public final void skip(long byteCount) {
        if (this.closed) {
            CoroutineErrors.throwIllegalState("closed");
            return;
        }
        // Skips in chunks of whatever is buffered, refilling when empty; if the source ends before
        // byteCount is used up, an EOF error is raised after the earlier bytes are already gone.
        while (byteCount > 0) {
            Buffer2 buffer2 = this.buffer;
            if (buffer2.size == 0 && this.source.read(buffer2, 8192L) == -1) {
                CoroutineErrors.throwEof();
                return;
            } else {
                long min = Math.min(byteCount, buffer2.size);
                buffer2.skip(min);
                byteCount -= min;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.source + ")";
    }

    @Override
    public final ByteString2 readByteString(long byteCount) {
        require(byteCount);
        return this.buffer.readByteString(byteCount);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter is unchecked, so the throwable leaves unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
