/*
 * Drains a segmented byte buffer into a FileOutputStream one chunk at a time, and forwards flush
 * and close to the stream. Stream failures escape as unchecked throws through sneakyThrow.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileOutputSink implements ByteSink {
    public final SinkTimeout timeout;
    public final FileOutputStream stream;

    @Override
    public final void write(Buffer2 buffer, long j) {
        try {
            // Rejects a byte count larger than buffer.size before anything is written.
            DrawContextHelper.checkOffsetAndCount(buffer.size, 0L, j);
            while (j > 0L) {
                // The deadline is checked before each chunk, so a long write can stop between
                // segments.
                this.timeout.checkDeadline();
                BufferSegment head = buffer.head;
                // A chunk never crosses a segment. With j = 10000 and a head at pos 100, limit
                // 8192, the first pass writes 8092 bytes and the next segment supplies the
                // remaining 1908.
                int min = (int) Math.min(j, (long) (head.limit - head.pos));
                this.stream.write(head.data, head.pos, min);
                head.pos += min;
                long written = (long) min;
                j -= written;
                buffer.size -= written;
                // A fully consumed head is unlinked and handed to the pool, so the next pass reads
                // from the following segment.
                if (head.pos == head.limit) {
                    buffer.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final String toString() {
        return "sink(" + this.stream + ")";
    }
    @Override
    public final void close() {
        try {
            this.stream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final void flush() {
        try {
            this.stream.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final SinkTimeout timeout() {
        return this.timeout;
    }
    public FileOutputSink(FileOutputStream fileOutputStream, SinkTimeout timeout) {
        super();
        this.stream = fileOutputStream;
        this.timeout = timeout;
    }

    // Rethrows checked stream exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
