/*
 * Reads bytes from a shared RandomAccessHandle, starting at a given offset, and appends them to a
 * Buffer2's segments. After each successful read it advances its own position. Several of these
 * sources can share one handle. The handle's openCount, guarded by its lock, tracks how many are
 * open. The underlying resource is closed only by the last source to close, and only once the
 * handle itself is marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class ByteRangeSource implements ByteSource {
    public boolean closed;
    /**
     * Absolute offset in the handle of the next byte to read. Only a successful read changes it,
     * and then only upward.
     */
    public long position;
    public final RandomAccessHandle source;

    public ByteRangeSource(final RandomAccessHandle source, final long position) {
        this.source = source;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        final RandomAccessHandle source = this.source;
        // A second close returns here, so each source decrements openCount at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        final ReentrantLock y = source.lock;
        y.lock();
        try {
            if (--source.openCount != 0) {
                return;
            }
            if (!source.closed) {
                return;
            }
        }
        finally {
            y.unlock();
        }
        // The resource is closed after the lock is released, guarded by the handle's monitor
        // instead.
        synchronized (source) {
            source.resource.close();
        }
    }

    @Override
    public final long read(final Buffer2 buffer2, long a) {
        if (!this.closed) {
            final long start = this.position;
            if (a >= 0L) {
                final long end = a + start;
                long n = start;
                long result;
                while (true) {
                    if (n < end) {
                        final BufferSegment segment = buffer2.writableSegment(1);
                        final byte[] data = segment.data;
                        final int limit = segment.limit;
                        // Each pass reads no further than the segment's 8192-byte end. For
                        // example, with a limit of 100 and 10000 bytes still wanted, it asks for
                        // 8092.
                        final int toRead = (int)Math.min(end - n, 8192 - limit);
                        final int read = this.source.readAt(n, data, limit, toRead);
                        if (read != -1) {
                            segment.limit += read;
                            final long count = read;
                            n += count;
                            buffer2.size += count;
                            continue;
                        }
                        // At end of input, a tail segment that holds no bytes is detached and
                        // recycled so the buffer does not keep it.
                        if (segment.pos == segment.limit) {
                            buffer2.head = segment.pop();
                            SegmentRecycler.recycle(segment);
                        }
                        // End of input with nothing read in this call reports -1. Otherwise the
                        // partial count read so far is returned.
                        if (start == n) {
                            result = -1L;
                            break;
                        }
                    }
                    result = n - start;
                    break;
                }
                // A -1 result leaves position unchanged.
                if (result != -1L) {
                    this.position += result;
                }
                return result;
            }
            Utility.illegalArgument(HashUtils.longWithString(a, "byteCount < 0: "));
            return 0L;
        }
        Utility.illegalState("closed");
        return 0L;
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }
}
