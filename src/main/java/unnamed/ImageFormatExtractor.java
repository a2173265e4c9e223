/*
 * Recognises one of two image formats by comparing fixed four-byte words in the input header, and
 * leaves parsing to a HeaderMatchingExtractor built for the matching MIME type. The variant chosen
 * at construction fixes both the delegate and which header words sniff compares. seek, init and
 * read pass their arguments straight to the delegate, and release does no work.
 */
package unnamed;

public final class ImageFormatExtractor implements MediaExtractor {

    /**
     * 0 selects the image/avif delegate and the first sniff branch; 1 selects the image/webp
     * delegate and the second sniff branch.
     */
    public final int variant;
    public final ScratchBytes scratch;
    public final HeaderMatchingExtractor delegate;

    /**
     * Both variants get a four-byte scratch buffer, which sniff reuses for every word it reads.
     */
    public ImageFormatExtractor(int i) {
        variant = i;
        switch (i) {
            case 1:
                scratch = new ScratchBytes(4);
                delegate = new HeaderMatchingExtractor(-1, -1, "image/webp");
                return;
            default:
                scratch = new ScratchBytes(4);
                delegate = new HeaderMatchingExtractor(-1, -1, "image/avif");
                return;
        }
    }

    private final void noOp() {}

    private final void noOpVariant() {}

    @Override
    public final void seek(long position, long time) {
        switch (this.variant) {
            case 0:
                delegate.seek(position, time);
                return;
            default:
                delegate.seek(position, time);
                return;
        }
    }

    @Override
    public final void init(OutputSink output) {
        switch (this.variant) {
            case 0:
                delegate.init(output);
                return;
            default:
                delegate.init(output);
                return;
        }
    }

    @Override
    public final int read(ByteBuffer2 input, SeekPosition seekPosition) {
        switch (this.variant) {
            case 0:
                return delegate.read(input, seekPosition);
            default:
                return delegate.read(input, seekPosition);
        }
    }

    @Override
    public final boolean sniff(ByteBuffer2 input) {
        boolean z = true;
        ScratchBytes scratchBytes = this.scratch;
        switch (this.variant) {
            case 0:
                // Skips bytes 0 to 3 unchecked, then compares bytes 4 to 7 and 8 to 11 with two
                // fixed words. A mismatch in the first word returns false at once; a mismatch in
                // the second clears z.
                BufferedExtractorInput bufferedExtractorInput = (BufferedExtractorInput) input;
                bufferedExtractorInput.advanceFully(4, false);
                scratchBytes.skip(4);
                bufferedExtractorInput.readFully(scratchBytes.data, 0, 4, false);
                if (scratchBytes.readUnsignedInt() != 1718909296) {
                    return false;
                }
                scratchBytes.skip(4);
                byte[] bArr = scratchBytes.data;
                bufferedExtractorInput.readFully(bArr, 0, 4, false);
                if (scratchBytes.readUnsignedInt() != 1635150182) {
                    z = false;
                }
                break;
            default:
                // Compares bytes 0 to 3 with a fixed word, skips 4 to 7 unread, then compares 8 to
                // 11. Each comparison applies readUnsignedInt to the four bytes just copied into
                // scratch.data.
                scratchBytes.skip(4);
                byte[] bArr2 = scratchBytes.data;
                BufferedExtractorInput bufferedExtractorInput2 = (BufferedExtractorInput) input;
                bufferedExtractorInput2.readFully(bArr2, 0, 4, false);
                if (scratchBytes.readUnsignedInt() != 1380533830) {
                    return false;
                }
                bufferedExtractorInput2.advanceFully(4, false);
                scratchBytes.skip(4);
                bufferedExtractorInput2.readFully(scratchBytes.data, 0, 4, false);
                if (scratchBytes.readUnsignedInt() != 1464156752) {
                    z = false;
                }
                break;
        }
        return z;
    }

    @Override
    public final void release() {
        switch (this.variant) {
            default:
        }
    }
}
