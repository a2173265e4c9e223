/*
 * A linear PCM stage that drops a number of leading frames and always holds back the newest
 * silenceFrames worth of bytes in a lookahead buffer. onConfigure arms pendingConfigure, and
 * onFlush then sizes the buffer and the skip count from the input format. The held bytes are
 * released by getOutput once the stream has ended, or are discarded and counted in outputFrames by
 * onQueueEndOfStream while pendingConfigure is still set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SpeedUpAudioProcessor extends BaseAudioProcessor {
    public boolean pendingConfigure;
    public int bytesToSkip;
    public int paddingFrames;
    public int silenceFrames;
    /**
     * Counts frames that were skipped or discarded rather than emitted.
     */
    public long outputFrames;
    public byte[] lookaheadBuffer;
    public int bufferedBytes;

    @Override
    public final boolean isEnded() {
        // The stage only reports ended once the lookahead buffer has been emptied through
        // getOutput.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer output;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            int bytesPerFrame = this.inputFormat.bytesPerFrame;
            // Skip the pending leading bytes first, then keep the trailing bytes in the lookahead buffer.
            int min = Math.min(remaining, this.bytesToSkip);
            this.outputFrames += (long) (min / bytesPerFrame);
            this.bytesToSkip -= min;
            byteBuffer.position(position + min);
            int leftover = remaining - min;
            // Example with a 8-byte lookahead, 8 bytes held and 5 new bytes: total 13 gives 5
            // output bytes, all 5 taken from the lookahead; the 3 remaining held bytes move to the
            // front and the 5 new bytes are appended, so 8 are held again.
            if (this.bytesToSkip <= 0) {
                int totalBytes = this.bufferedBytes + leftover;
                int length = totalBytes - this.lookaheadBuffer.length;
                output = replaceOutputBuffer(length);
                int fromLookahead = BundleKeys.constrain(length, 0, this.bufferedBytes);
                output.put(this.lookaheadBuffer, 0, fromLookahead);
                int fromInput = BundleKeys.constrain(length - fromLookahead, 0, leftover);
                leftover -= fromInput;
                // Narrowing the limit makes put copy only fromInput bytes; the limit is restored
                // before the rest of the input goes into the lookahead.
                byteBuffer.limit(byteBuffer.position() + fromInput);
                output.put(byteBuffer);
                byteBuffer.limit(limit);
                remaining = this.bufferedBytes - fromLookahead;
                this.bufferedBytes = remaining;
                byte[] buffer = this.lookaheadBuffer;
                // Moves the still-held bytes to the start of the buffer so new input can be
                // appended after them.
                System.arraycopy(buffer, fromLookahead, buffer, 0, remaining);
                byteBuffer.get(this.lookaheadBuffer, this.bufferedBytes, leftover);
                this.bufferedBytes += leftover;
                output.flip();
            }
        }
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.pendingConfigure) {
            if (this.bufferedBytes > 0) {
                this.outputFrames += (long) (this.bufferedBytes / this.inputFormat.bytesPerFrame);
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public final void onFlush() {
        if (this.pendingConfigure) {
            this.pendingConfigure = false;
            // Sizes are taken from the input format at flush time, so changing the frame counts
            // only takes effect after a configure and flush.
            this.lookaheadBuffer = new byte[(this.silenceFrames * this.inputFormat.bytesPerFrame)];
            this.bytesToSkip = this.paddingFrames * this.inputFormat.bytesPerFrame;
        }
        this.bufferedBytes = 0;
    }

    @Override
    public final void onReset() {
        this.lookaheadBuffer = BundleKeys.EMPTY_BYTES;
    }

    @Override
    public final ByteBuffer getOutput() {
        if (super.isEnded() && this.bufferedBytes > 0) {
            ByteBuffer output = replaceOutputBuffer(this.bufferedBytes);
            output.put(this.lookaheadBuffer, 0, this.bufferedBytes);
            this.bufferedBytes = 0;
            output.flip();
        }
        return super.getOutput();
    }

    @Override
    public final AudioFormatInfo onConfigure(AudioFormatInfo audioFormatInfo) throws AudioFormatException {
        if (!BundleKeys.isLinearPcmEncoding(audioFormatInfo.encoding)) {
            throw new AudioFormatException(audioFormatInfo);
        }
        this.pendingConfigure = true;
        // With both frame counts zero the stage returns NOT_SET and does nothing.
        if (this.paddingFrames == 0 && this.silenceFrames == 0) {
            return AudioFormatInfo.NOT_SET;
        }
        return audioFormatInfo;
    }

    @Override
    public final long getOutputDuration(long durationUs) {
        // Subtracts the duration of the padding plus silence frames at the input sample rate, and
        // clamps the result at zero.
        return Math.max(0, durationUs - BundleKeys.framesToDurationUs(this.inputFormat.sampleRate, this.paddingFrames + this.silenceFrames));
    }
}
