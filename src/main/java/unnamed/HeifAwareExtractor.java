/*
 * Chooses its inner extractor once, in the constructor, and forwards init, read, seek and release
 * to it unchanged. Only sniff differs: in HEIF mode it checks the input with SniffUtils.sniffHeif
 * instead of asking the inner extractor.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extractor that uses a HEIF extractor when bit 0 of the flags is set, else a plain one.
 */
public final class HeifAwareExtractor implements ContainerExtractor {

    public final boolean heifMode;
    public final ContainerExtractor delegate;

    public HeifAwareExtractor(int flags) {
        heifMode = (flags & 1) != 0;
        if (heifMode) {
            delegate = new HeifMp4Extractor(-1, -1, "image/heif");
        } else {
            delegate = new PassthroughExtractor();
        }
    }

    @Override
    public final void init(OutputSink output) {
        delegate.init(output);
    }

    @Override
    public final int read(InputSource input, SeekPositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public final void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public final boolean sniff(InputSource input) throws EOFException {
        if (heifMode) {
            // Casts the input to DefaultInputSource, so in this mode any other InputSource type
            // throws ClassCastException.
            return SniffUtils.sniffHeif((DefaultInputSource) input, false);
        }
        return delegate.sniff(input);
    }

    @Override
    public final void release() {
        delegate.release();
    }
}
