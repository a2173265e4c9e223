/*
 * Adapts a blocking InputStream to the Source contract. read checks the timeout and then copies
 * bytes straight into the sink's writable tail segment, updating that segment's limit and the
 * sink's size. close closes the stream. An AssertionError that AssertUtil classifies as an I/O
 * failure is rethrown wrapped in an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {
    public final InputStream input;
    public final Timeout timeoutHolder;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeoutHolder = timeout;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        sink.getClass();
        long read = 0;
        // A zero count returns 0 before the timeout check and before any segment is requested.
        if (byteCount == 0) {
            return 0;
        }
        if (byteCount < 0) {
            // If throwIllegalArgument returns, the method falls through to return 0.
            ErrorThrower.throwIllegalArgument(StringFormatter.withPrefix(byteCount, "byteCount < 0: "));
        } else {
            try {
                this.timeoutHolder.throwIfReached();
                Segment segment = sink.writableSegment(1);
                // A read never crosses the 8192-byte segment. With the limit at 8000 and byteCount
                // 1000, at most 192 bytes are read.
                int i = (int) Math.min(byteCount, 8192 - segment.limit);
                read = this.input.read(segment.data, segment.limit, i);
                // -1 marks end of stream and is returned to the caller unchanged.
                if (read != -1) {
                    segment.limit += read;
                    sink.size += read;
                } else if (segment.pos == segment.limit) {
                    sink.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
                return read;
            } catch (AssertionError e) {
                if (!AssertUtil.isIoFailure(e)) {
                    throw e;
                }
                // rethrow always throws, so the throw here only ends the statement; the
                // IOException escapes even though read declares no checked exception.
                throw rethrow(new IOException(e));
            }
        }
        return 0;
    }

    @Override
    public final Timeout timeout() {
        return this.timeoutHolder;
    }

    public final String toString() {
        return "source(" + this.input + ")";
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
