package unnamed;

/**
 * A data sink that throws away everything written to it by skipping those bytes in the source
 * buffer; it has no timeout, and flush and close do nothing.
 */
public final class DiscardingSink implements DataSink {
    @Override
    public final TimeoutSpec timeout() {
        return TimeoutSpec.NONE;
    }

    @Override
    public final void write(Buffer2 buffer, long length) {
        // Skipping consumes length bytes from the buffer, so the writer sees them as written even
        // though nothing is kept.
        buffer.skip(length);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
