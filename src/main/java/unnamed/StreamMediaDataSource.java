/*
 * Adapts a SeekableStream to MediaDataSource for random-access reads. readAt seeks only when the
 * requested position differs from the tracked one, caps each read at what the stream reports as
 * available, and signals end of data with -1. getSize returns -1, which MediaDataSource takes to
 * mean the size is unknown.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableStream stream;
    /**
     * Offset the stream is at, starting at 0. It becomes -1 after a failed read, which skips the
     * range check on the next seek.
     */
    public long position;

    public StreamMediaDataSource(SeekableStream stream) {
        this.stream = stream;
    }

    public void close() {
    }

    public long getSize() {
        return -1L;
    }

    public int readAt(long position, byte[] buffer, int offset, int size) {
        SeekableStream stream = this.stream;
        InputStream inputStream = stream.input;
        // A zero-length request returns 0 before any position check or seek.
        if (size == 0) {
            return 0;
        }
        try {
            if (position <= -1) {
                return -1;
            }
            long current = this.position;
            if (current != position) {
                if (current >= 0) {
                    // Rejects targets at or past the current position plus available: at 100 with
                    // 50 available, 150 returns -1 but 120 seeks.
                    if (position >= inputStream.available() + this.position) {
                        return -1;
                    }
                }
                stream.seek(position);
                this.position = position;
            }
            // The read is capped at available(), so a short count can come back even when more
            // data follows.
            if (size > inputStream.available()) {
                size = inputStream.available();
            }
            int read = stream.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
            // a failed read is reported as end of data below
        }
        this.position = -1L;
        return -1;
    }
}
