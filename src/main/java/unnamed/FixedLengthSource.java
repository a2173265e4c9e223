/*
 * Wraps another source and checks that exactly expectedBytes pass through it. It counts bytes in
 * bytesRead across calls and throws IOException when the stream ends short or runs past the limit.
 * With exactLength set, each read is capped at the bytes still owed, and the call returns -1 once
 * all of them are read, without asking the delegate.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource
extends DelegatingSource {
    public long bytesRead;
    public final long expectedBytes;
    public final boolean exactLength;

    public FixedLengthSource(DataSource source, long expectedBytes, boolean exactLength) {
        super(source);
        this.expectedBytes = expectedBytes;
        this.exactLength = exactLength;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            sink.getClass();
            long alreadyRead = this.bytesRead;
            long expected = this.expectedBytes;
            // Once the count is already past the limit, the delegate is asked for zero bytes.
            if (alreadyRead > expected) {
                byteCount = 0L;
            } else if (this.exactLength) {
                long remaining = expected - alreadyRead;
                if (remaining == 0L) {
                    return -1L;
                }
                // For example, with 100 expected, 90 read and 50 requested, only 10 are asked for.
                byteCount = Math.min(byteCount, remaining);
            }
            long result = this.delegate.read(sink, byteCount);
            if (result != -1L) {
                this.bytesRead += result;
            }
            long total = this.bytesRead;
            // An error is raised when the stream ends before the expected count, or whenever the
            // total is above it; for example, 100 expected and the end reached at 80 throws with
            // "got 80".
            if (total < expected && result == -1L || total > expected) {
                if (result > 0L && total > expected) {
                    // Keeps only the bytes up to the expected length.
                    long keep = sink.size - (total - expected);
                    DataBuffer copy = new DataBuffer();
                    copy.writeAll(sink);
                    sink.write(copy, keep);
                    copy.clear();
                }
                throw new IOException("expected " + this.expectedBytes + " bytes but got " + this.bytesRead);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
