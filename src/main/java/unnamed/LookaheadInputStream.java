/*
 * Keeps the next two bytes of the wrapped stream in first and second, so every byte returned has
 * two more already read behind it. While stripping is set, a zero pair in the lookahead ends the
 * content and read returns -1. If the stream ends before two bytes can be buffered, an EOF error
 * is raised.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LookaheadInputStream extends BoundedInputStream {
    public int first;
    public int second;
    public boolean eof = false;
    public boolean stripping = true;

    public LookaheadInputStream(InputStream inputStream, int i) throws IOException {
        super(inputStream, i);
        this.first = inputStream.read();
        int read = inputStream.read();
        this.second = read;
        if (read < 0) {
            CoroutineErrors.throwEof();
            throw null;
        }
        skipBomIfPresent();
    }

    public final boolean skipBomIfPresent() {
        if (!this.eof && this.stripping && this.first == 0 && this.second == 0) {
            this.eof = true;
            markEndOfContent();
        }
        return this.eof;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        // Requests shorter than three bytes, and any read while stripping is set, go to the
        // BoundedInputStream read.
        if (this.stripping || i2 < 3) {
            return super.read(bArr, i, i2);
        }
        if (this.eof) {
            return -1;
        }
        InputStream inputStream = this.input;
        // New bytes land two places in and the two held bytes fill the front, which keeps the
        // order. For example, a 10-byte request that gets 8 new bytes returns 10, and then two
        // more input bytes refill the lookahead.
        int read2 = inputStream.read(bArr, i + 2, i2 - 2);
        if (read2 >= 0) {
            bArr[i] = (byte) this.first;
            bArr[i + 1] = (byte) this.second;
            this.first = inputStream.read();
            int read3 = inputStream.read();
            this.second = read3;
            if (read3 < 0) {
                CoroutineErrors.throwEof();
                return 0;
            }
            read = read2 + 2;
        } else {
            CoroutineErrors.throwEof();
            return 0;
        }
        return read;
    }

    @Override
    public final int read() throws IOException {
        if (skipBomIfPresent()) {
            return -1;
        }
        int read = this.input.read();
        if (read < 0) {
            CoroutineErrors.throwEof();
            return 0;
        }
        int i = this.first;
        this.first = this.second;
        this.second = read;
        return i;
    }
}
