/*
 * Wraps a delegate extractor and forwards sniff, init, read, seek and release to it. The int
 * constructor sets type 2 and picks a JPEG signature extractor when bit 0 of flags is set, or a
 * passthrough otherwise. The two-argument constructor stores its int as the type, choosing PNG for
 * 1 and BMP for any other value. Every forwarding method switches on type: types 0 and 1 cast the
 * delegate to SignatureExtractor first, and release leaves those delegates untouched.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ImageExtractor implements Extractor {
    public final Extractor delegate;
    public final int type;

    private final void emptyHookA() {
    }

    private final void emptyHookB() {
    }

    public ImageExtractor(int flags) {
        this.type = 2;
        // Only bit 0 is tested, so flags 3 picks the JPEG extractor and flags 2 the passthrough.
        if ((flags & 1) != 0) {
            this.delegate = new SignatureExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new PassthroughExtractor();
        }
    }

    /**
     * The int chooses both format and type: 1 gives PNG with type 1, while 0 or 5 give BMP with
     * type 0 or 5.
     */
    public ImageExtractor(byte flags2, int byteSignature) {
        this.type = byteSignature;
        switch (byteSignature) {
            case 1:
                this.delegate = new SignatureExtractor(35152, 2, "image/png");
                break;
            default:
                this.delegate = new SignatureExtractor(16973, 2, "image/bmp");
                break;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        int i = this.type;
        Extractor retVal = this.delegate;
        switch (i) {
            case 0:
                ((SignatureExtractor) retVal).seek(position, timeUs);
                return;
            case 1:
                ((SignatureExtractor) retVal).seek(position, timeUs);
                return;
            default:
                retVal.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        int i = this.type;
        Extractor retVal = this.delegate;
        switch (i) {
            case 0:
                ((SignatureExtractor) retVal).init(output);
                return;
            case 1:
                ((SignatureExtractor) retVal).init(output);
                return;
            default:
                retVal.init(output);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int i = this.type;
        Extractor retVal = this.delegate;
        switch (i) {
            case 0:
                return ((SignatureExtractor) retVal).read(input, seekPosition);
            case 1:
                return ((SignatureExtractor) retVal).read(input, seekPosition);
            default:
                return retVal.read(input, seekPosition);
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws EOFException {
        int i = this.type;
        Extractor retVal = this.delegate;
        switch (i) {
            case 0:
                return ((SignatureExtractor) retVal).sniff(input);
            case 1:
                return ((SignatureExtractor) retVal).sniff(input);
            default:
                return retVal.sniff(input);
        }
    }

    @Override
    public final void release() {
        // Types 0 and 1 return without touching the delegate, and any other type releases it, so
        // the type-2 delegate from the int constructor is always released.
        switch (this.type) {
            case 0:
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }
}
