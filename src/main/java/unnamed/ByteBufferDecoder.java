/*
 * Adapts a DataParser to the BaseDecoder buffer cycle: each input buffer's bytes are parsed in
 * full, and the result and timing are written into the paired output buffer. The base class gets
 * two input and two output buffers, and the constructor sizes every input buffer before use.
 * decodeBuffer reports parse failures by returning the DecodingException rather than throwing it.
 * Position updates are ignored.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ByteBufferDecoder extends BaseDecoder implements PositionedDecoder {
    public final DataParser decoder;

    public ByteBufferDecoder(DataParser decoder) {
        super(new TimedInputBuffer[2], new TimedOutputBuffer[2]);
        // Checks that the base constructor left every supplied input buffer available, so the loop
        // below reaches all of them.
        MathUtils.checkState(availableInputCount == availableInputBuffers.length);
        for (InputBuffer inputBuffer : availableInputBuffers) {
            inputBuffer.ensureCapacity(1024);
        }
        this.decoder = decoder;
    }

    @Override
    public final InputBuffer createInputBuffer() {
        return new TimedInputBuffer(1);
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new TimedOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        return new DecodingException("Unexpected decode error", error);
    }

    @Override
    public final DecoderException decodeBuffer(InputBuffer input, OutputBuffer output, boolean reset) {
        // These casts hold only for buffers made by createInputBuffer and createOutputBuffer;
        // other buffer types throw ClassCastException.
        TimedInputBuffer inputBuffer = (TimedInputBuffer) input;
        TimedOutputBuffer outputBuffer = (TimedOutputBuffer) output;
        try {
            ByteBuffer byteBuffer = inputBuffer.data;
            Objects.requireNonNull(byteBuffer);
            // The limit is taken as the byte count, and parsing starts at index 0 of the backing
            // array, so the buffer must be array-backed.
            int inputSize = byteBuffer.limit();
            byte[] inputData = byteBuffer.array();
            if (reset) {
                this.decoder.reset();
            }
            ParseResult dequeuedSubtitles = this.decoder.parse(0, inputSize, inputData);
            long eventTime = inputBuffer.timeUs;
            long subsampleOffsetUs = inputBuffer.subsampleOffsetUs;
            outputBuffer.timeUs = eventTime;
            outputBuffer.result = dequeuedSubtitles;
            // Fall back to the buffer time when no subsample offset is set.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                // Example: timeUs 1000 with offset 500 gives an output offset of 500; with offset
                // Long.MAX_VALUE it gives 1000.
                eventTime = subsampleOffsetUs;
            }
            outputBuffer.subsampleOffsetUs = eventTime;
            outputBuffer.skipped = false;
            // Null tells the caller that decoding succeeded.
            return null;
        } catch (DecodingException e) {
            // Only DecodingException is turned into a result; any other exception propagates to
            // the caller.
            return e;
        }
    }

    @Override
    public final void setPositionUs(long positionUs) {
    }
}
