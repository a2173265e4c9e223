/*
 * Wraps an sq1 source so its bytes can be read, skipped or peeked ahead without losing the peeked
 * bytes. Bytes fetched but not yet consumed sit at the start of buffer, up to writePosition, and
 * readPosition marks how far the current peek has reached within them. Reads and skips first drain
 * the buffer from index 0 through trimConsumed, which also rewinds the peek, and only then go to
 * the source. position counts consumed bytes, so o() gives the absolute peek offset. Every source
 * access goes through readFromSource, which checks the interrupt flag and maps end of input to -1
 * or 0.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * A {@link ByteBuffer2} that reads from an upstream reader and buffers peeked bytes.
 */
public final class BufferedExtractorInput implements ByteBuffer2 {

    /**
     * Slack added when ensureCapacity grows the buffer; trimConsumed swaps in a smaller array only
     * when the kept bytes leave more than this unused.
     */
    private static final int PEEK_MIN_FREE_SPACE = 524288;
    /**
     * Extra room above the needed size, used both by ensureCapacity and by the smaller array
     * trimConsumed allocates.
     */
    private static final int PEEK_OVERREAD = 65536;
    /**
     * Caps each source read that d makes while discarding into scratch, so a long skip proceeds in
     * chunks no larger than this.
     */
    private static final int READ_MIN_FREE_SPACE = 4096;
    private static final int RESULT_END_OF_INPUT = -1;

    public final sq1 dataSource;
    public final long length;

    /**
     * Offset in buffer reached by peeking since the last rewind; l() and trimConsumed reset it to
     * 0.
     */
    public int readPosition;
    /**
     * Count of valid bytes at the start of buffer that were fetched from the source but not yet
     * consumed by a read or skip.
     */
    public int writePosition;
    public byte[] buffer;
    /**
     * Absolute input offset of buffer[0], advanced by each read or skip by the number of bytes
     * consumed.
     */
    public long position;
    public final byte[] scratch;

    static {
        q25.a("media3.extractor");
    }

    public BufferedExtractorInput(sq1 dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        buffer = new byte[64 * 1024];
        scratch = new byte[4 * 1024];
    }

    // ByteBuffer2 implementation.

    @Override
    public int c(int offset, int length, byte[] target) {
        // Peeks at most length bytes: if unconsumed peeked bytes remain, only those are returned,
        // e.g. writePosition 10, readPosition 4 and length 8 yield 6; otherwise one source read
        // fills the buffer at readPosition, or -1 comes back at end of input.
        ensureCapacity(length);
        int available = writePosition - readPosition;
        int read;
        if (available == 0) {
            read = readFromSource(buffer, readPosition, length, 0, true);
            if (read == RESULT_END_OF_INPUT) {
                return RESULT_END_OF_INPUT;
            }
            writePosition += read;
        } else {
            read = Math.min(length, available);
        }
        System.arraycopy(buffer, readPosition, target, offset, read);
        readPosition += read;
        return read;
    }

    @Override
    public boolean d(int length, boolean allowEndOfInput) {
        // Skips exactly length bytes, draining the buffer first; returns false only when nothing
        // was buffered, end of input is allowed and it is hit at once.
        int remaining = Math.min(writePosition, length);
        trimConsumed(remaining);
        while (remaining < length && remaining != RESULT_END_OF_INPUT) {
            // The offset -remaining cancels the bytesAlreadyReadToTarget added inside
            // readFromSource, so each chunk lands at scratch[0]; with length 10000 and remaining
            // 4096, the call asks for 8192 - 4096 = 4096 bytes.
            remaining =
                    readFromSource(
                            scratch, -remaining, Math.min(length, remaining + READ_MIN_FREE_SPACE), remaining, allowEndOfInput);
        }
        if (remaining != RESULT_END_OF_INPUT) {
            position += remaining;
        }
        return remaining != RESULT_END_OF_INPUT;
    }

    @Override
    public void a(int offset, int length, byte[] target) {
        k(target, offset, length, false);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public int h(int length) {
        // Skips up to length bytes: buffered bytes if there are any, else a single source read of
        // at most scratch.length bytes; returns the count, or -1 at end of input.
        int remaining = Math.min(writePosition, length);
        trimConsumed(remaining);
        if (remaining == 0) {
            // Nothing in the buffer, read directly from the input.
            remaining = readFromSource(scratch, 0, Math.min(length, scratch.length), 0, true);
        }
        if (remaining != RESULT_END_OF_INPUT) {
            position += remaining;
        }
        return remaining;
    }

    /**
     * Grows only when readPosition + length exceeds the array, passing u09.g double the size, the
     * need plus PEEK_OVERREAD and the need plus PEEK_MIN_FREE_SPACE; Arrays.copyOf keeps bytes at
     * the same indices, so both positions stay valid.
     */
    public final void ensureCapacity(int length) {
        int requiredCapacity = readPosition + length;
        if (requiredCapacity > buffer.length) {
            int minimumCapacity = requiredCapacity + PEEK_MIN_FREE_SPACE;
            int newCapacity =
                    u09.g(buffer.length * 2, PEEK_OVERREAD + requiredCapacity, minimumCapacity);
            buffer = Arrays.copyOf(this.buffer, newCapacity);
        }
    }

    public final int readFromSource(
            byte[] target, int targetOffset, int targetLength, int bytesAlreadyReadToTarget, boolean allowEndOfInput) {
        try {
            // Thread.interrupted() clears the flag as it checks it, so an interrupt becomes an
            // InterruptedIOException before the next source read.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            int bytesRead;
            // Writes after the bytes already placed in target and asks only for the shortfall, so
            // repeated calls fill one region and the return value is the running total.
            bytesRead =
                    dataSource.read(
                            target, targetOffset + bytesAlreadyReadToTarget, targetLength - bytesAlreadyReadToTarget);
            if (bytesRead == RESULT_END_OF_INPUT) {
                // End of input becomes -1 only when this request has read nothing and the caller
                // allows it; otherwise cd2.r() runs and 0 is returned.
                if (bytesAlreadyReadToTarget == 0 && allowEndOfInput) {
                    return RESULT_END_OF_INPUT;
                }
                cd2.r();
                return 0;
            }
            return bytesAlreadyReadToTarget + bytesRead;
        } catch (Throwable error) {
            // Checked throwables pass through as the same objects, without being wrapped.
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public boolean k(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advanceFully(length, allowEndOfInput)) {
            return false;
        }
        // advanceFully has just moved readPosition forward by length, so the peeked bytes are the
        // length bytes ending there.
        System.arraycopy(buffer, readPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void l() {
        // Rewinds the peek to the current read position; buffered bytes stay for the next peek or
        // read.
        readPosition = 0;
    }

    @Override
    public long o() {
        return position + readPosition;
    }

    @Override
    public void p(int length) {
        advanceFully(length, false);
    }

    @Override
    public void q(int length) {
        d(length, false);
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        // Buffered bytes are served first; the source is used, directly into target, only when
        // none were buffered, so one call never mixes both.
        int bytesRead = 0;
        if (writePosition != 0) {
            bytesRead = Math.min(writePosition, length);
            System.arraycopy(buffer, 0, target, offset, bytesRead);
            trimConsumed(bytesRead);
        }
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        if (bytesRead != RESULT_END_OF_INPUT) {
            position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        g(target, offset, length, false);
    }

    @Override
    public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) {
        // Reads exactly length bytes, buffered ones first and the rest straight into target; false
        // only when nothing was buffered and allowed end of input is hit at once.
        int remaining;
        if (writePosition == 0) {
            // Nothing in the buffer, so read directly from the input.
            remaining = 0;
        } else {
            remaining = Math.min(writePosition, length);
            System.arraycopy(buffer, 0, target, offset, remaining);
            trimConsumed(remaining);
        }
        while (remaining < length && remaining != RESULT_END_OF_INPUT) {
            // Could not get requested data from buffer alone, but read directly from the input may yield
            // some more data.
            remaining = readFromSource(target, offset, length, remaining, allowEndOfInput);
        }
        if (remaining != RESULT_END_OF_INPUT) {
            position += remaining;
        }
        return remaining != RESULT_END_OF_INPUT;
    }

    public final boolean advanceFully(int length, boolean allowEndOfInput) {
        ensureCapacity(length);
        int remaining = writePosition - readPosition;
        while (remaining < length) {
            // Fills the shortfall just after the valid bytes; readPosition 0, writePosition 3 and
            // length 10 ask the source for 7 bytes at index 3.
            remaining = readFromSource(buffer, readPosition, length, remaining, allowEndOfInput);
            if (remaining == RESULT_END_OF_INPUT) {
                return false;
            }
            writePosition = readPosition + remaining;
        }
        readPosition += length;
        return true;
    }

    public final void trimConsumed(int bytesConsumed) {
        // Callers pass at most writePosition, so the count of kept bytes never goes negative.
        writePosition -= bytesConsumed;
        readPosition = 0;
        // A 1,000,000-byte buffer keeping 100 bytes is replaced by a 65,636-byte array, while a
        // 65,536-byte buffer is always reused because it is smaller than PEEK_MIN_FREE_SPACE.
        byte[] newBuffer =
                writePosition < buffer.length - PEEK_MIN_FREE_SPACE ? new byte[writePosition + PEEK_OVERREAD] : buffer;
        // System.arraycopy handles overlapping ranges, so shifting within the same array is
        // correct.
        System.arraycopy(buffer, bytesConsumed, newBuffer, 0, writePosition);
        buffer = newBuffer;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
