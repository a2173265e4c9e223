/*
 * Reads a response body of known length, never reading past the bytes that remain. Each read is
 * capped at the remaining count, and the body is marked complete with empty trailers once the
 * count reaches zero; the constructor does this at once for a zero length. An early end of stream
 * stops new exchanges on the connection, marks the body truncated and throws ProtocolException.
 * Closing with bytes left tries to discard them, and treats a failed discard like a truncation.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource2 extends BodySource {
    public final ResponseCodec codec;
    public long bytesRemaining;

    public FixedLengthSource2(ResponseCodec responseCodec, RequestUrl requestUrl, long j) {
        super(responseCodec, requestUrl);
        requestUrl.getClass();
        this.codec = responseCodec;
        this.bytesRemaining = j;
        if (j == 0) {
            responseBodyComplete(HeaderList.EMPTY);
        }
    }

    @Override
    public final long read(Buffer2 sink, long j) {
        try {
            sink.getClass();
            // A negative byteCount fails the argument check.
            if (j >= 0) {
                if (!(!this.closed)) {
                    CoroutineErrors.failState("closed");
                    return 0L;
                }
                long j2 = this.bytesRemaining;
                // Returns -1 (end of stream) once every declared byte has been read.
                if (j2 == 0) {
                    return -1L;
                }
                // The min cap keeps this read inside this body, so bytes after it on the
                // connection are not consumed.
                long read = super.read(sink, Math.min(j2, j));
                if (read == -1) {
                    this.codec.connection.noNewExchanges();
                    ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                    responseBodyComplete(ResponseCodec.TRUNCATED_TRAILERS);
                    throw protocolException;
                }
                long j3 = this.bytesRemaining - read;
                this.bytesRemaining = j3;
                // Completion is reported exactly when the count hits zero, on the read that takes
                // the last byte.
                if (j3 == 0) {
                    responseBodyComplete(HeaderList.EMPTY);
                    return read;
                }
                return read;
            }
            CoroutineErrors.failArgument(HashUtils.concat(j, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.bytesRemaining != 0) {
            TimeZone timeZone = IoUtils.UTC;
            TimeUnit.MILLISECONDS.getClass();
            boolean z = false;
            try {
                // keeps the IOException handler below valid
                if (false) {
                    throw (IOException) null;
                }
                // Drains the unread bytes using IoUtils.discard with a limit of 100; z records
                // whether that call reported success.
                z = IoUtils.discard(this, 100);
            } catch (IOException unused) {
            }
            // If draining failed or threw, the connection accepts no new exchanges and the body is
            // reported as truncated.
            if (!z) {
                this.codec.connection.noNewExchanges();
                responseBodyComplete(ResponseCodec.TRUNCATED_TRAILERS);
            }
        }
        // Set on every path, so a second close returns at once.
        this.closed = true;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
