/*
 * Wraps another ByteSource3, forwarding length and write to it unchanged, while timeout() returns
 * the value given at construction instead of the delegate's.
 */
package unnamed;

public final class DelegatingTimeSource extends ByteSource3 {
    public final ByteSource3 delegate;
    public final ContentMediaType clock;

    public DelegatingTimeSource(ByteSource3 source, ContentMediaType timeout) {
        this.delegate = source;
        this.clock = timeout;
    }

    @Override
    public final long length() {
        return delegate.length();
    }

    @Override
    public final ContentMediaType timeout() {
        return clock;
    }

    @Override
    public final void write(BufferSink sink) {
        delegate.write(sink);
    }
}
