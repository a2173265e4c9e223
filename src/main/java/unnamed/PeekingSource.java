/*
 * Wraps a response body so its content is read through an ExceptionCatchingSource, built around
 * this wrapper and the body's source, and buffered by a RealBufferedSource. Length, media type and
 * close go straight to the wrapped body.
 */
package unnamed;

import java.io.IOException;

public final class PeekingSource extends ResponseBody {
    public final ResponseBody delegate;
    public final RealBufferedSource peekBuffer;
    public IOException pendingException;

    public PeekingSource(ResponseBody body) {
        this.delegate = body;
        this.peekBuffer = new RealBufferedSource(new ExceptionCatchingSource(this, body.source()));
    }

    @Override
    public final BufferedSource source() {
        return this.peekBuffer;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }
}
