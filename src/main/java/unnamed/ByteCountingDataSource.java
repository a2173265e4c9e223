/*
 * Wraps another DataSource2 and forwards each call to it, adding the size of each successful read
 * to bytesTransferred. open also records the requested URI and, once the upstream open returns or
 * throws, the upstream's resolved URI and response headers into public fields.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ByteCountingDataSource implements DataSource2 {
    /**
     * Running total of bytes returned by read; nothing here resets it, so it keeps growing across
     * successive opens.
     */
    public long bytesTransferred;
    public Map responseHeaders;
    public Uri uri;
    public final DataSource2 upstream;

    public ByteCountingDataSource(DataSource2 dataSource) {
        if (dataSource == null) {
            throw null;
        }
        this.upstream = dataSource;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.EMPTY_MAP;
    }

    @Override // unnamed.DataSource2
    public final long open(zq1 dataSpec) throws UnsupportedEncodingException, MalformedContentException, DataOpenException {
        DataSource2 dataSource = this.upstream;
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.EMPTY_MAP;
        try {
            return this.upstream.open(dataSpec);
        } finally {
            // Runs even when the upstream open throws; uri keeps the requested value only when the
            // upstream reports no URI of its own.
            Uri uri = dataSource.getUri();
            if (uri != null) {
                this.uri = uri;
            }
            this.responseHeaders = dataSource.getResponseHeaders();
        }
    }

    @Override // unnamed.DataSource2
    public final void close() throws DataCloseException, NetworkException, StreamCloseException, WrappedException, SourceIoException {
        this.upstream.close();
    }

    @Override // unnamed.DataSource2
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.DataSource2
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // unnamed.DataSource2
    public final void addTransferListener(TransferCallback transferListener) {
        if (transferListener == null) {
            throw null;
        }
        this.upstream.addTransferListener(transferListener);
    }

    @Override // unnamed.DataSource2
    public final int read(byte[] buffer, int offset, int length) {
        int bytesRead = this.upstream.read(buffer, offset, length);
        // -1 marks end of input and must not be added to the total; for example, reads returning
        // 4096, 100 and -1 leave 4196.
        if (bytesRead != -1) {
            this.bytesTransferred += bytesRead;
        }
        return bytesRead;
    }
}
