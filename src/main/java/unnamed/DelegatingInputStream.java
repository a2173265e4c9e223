/*
 * Adapts an nf0 to the standard InputStream API by passing available, both read forms and close
 * straight to the source, so code expecting a plain stream can read from it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DelegatingInputStream extends InputStream {

    public final nf0 source;

    @Override
    public final int available() throws IOException {
        return this.source.available();
    }

    @Override
    public final void close() throws IOException {
        // InputStream's own close does nothing, so closing the source afterwards is what actually
        // releases it.
        super.close();
        this.source.close();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        return this.source.read(buffer, offset, length);
    }

    @Override
    public final int read() {
        return this.source.read();
    }

    public DelegatingInputStream(nf0 source) {
        super();
        this.source = source;
    }
}
