/*
 * Checks a PCM format, then derives an output audio format and a read buffer size. Each consume
 * call copies input into the track output and emits metadata for whole frames. onProgress
 * publishes a seek map, the format and the duration. onSeek resets the counters so that timestamps
 * restart from the seek time.
 */
package unnamed;

import java.math.RoundingMode;

/**
 * Passes WAV sample data through to a track output in blocks of roughly 100ms.
 */
public final class WavFileWriter implements FrameListener {
    public final TrackOutput trackOutput;
    public final ExtractorOutput extractorOutput;
    public final PcmFormat format;
    public final AudioFormat outputFormat;
    public final int bufferSize;

    /**
     * Bytes handed to the track output but not yet covered by sample metadata; can hold a partial
     * frame.
     */
    public int pendingBytes;

    public long framesWritten;
    public long basePresentationTime;

    public WavFileWriter(
        ExtractorOutput extractorOutput, TrackOutput trackOutput, PcmFormat format, String byteOrderMime, int pcmEnc)
        throws MalformedContentException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.format = format;

        // Bytes per frame; 16-bit stereo gives 16 * 2 / 8 = 4.
        int frameSize = format.bitsPerSample * format.channelCount / 8;
        int sampleRate = format.sampleRate;

        int blockSize = format.blockSize;
        if (blockSize != frameSize) {
            throw MalformedContentException.fromRuntime(
                null, "Expected block size: " + frameSize + "; got: " + blockSize);
        }

        int bytesPerSec = sampleRate * frameSize;
        int bitsPerSec = bytesPerSec * 8;
        // At 44100 Hz with 4-byte frames, 176400 bytes per second gives 17640. The max keeps the
        // buffer at least one frame long at very low rates.
        this.bufferSize = Math.max(frameSize, bytesPerSec / 10); // 100ms

        AudioFormatBuilder fmtBuilder = new AudioFormatBuilder();
        fmtBuilder.containerMimeType = MimeTypes.normalizeMimeType("audio/wav");
        fmtBuilder.sampleMimeType = MimeTypes.normalizeMimeType(byteOrderMime);
        fmtBuilder.averageBitrate = bitsPerSec;
        fmtBuilder.peakBitrate = bitsPerSec;
        fmtBuilder.maxInputSize = bufferSize;
        fmtBuilder.channelCount = format.channelCount;
        fmtBuilder.sampleRate = sampleRate;
        fmtBuilder.pcmEncoding = pcmEnc;
        this.outputFormat = new AudioFormat(fmtBuilder);
    }

    @Override
    public void onProgress(int trackCount, long durationUs) {
        final SegmentedSeekMap seekMap = new SegmentedSeekMap(format, 1, trackCount, durationUs);
        extractorOutput.seekMap(seekMap);

        // Publish the output format, then the duration
        trackOutput.format(this.outputFormat);
        trackOutput.durationUs(seekMap.durationUs);
    }

    @Override
    public void onSeek(long timeUs) {
        this.basePresentationTime = timeUs;

        // Discards the count of buffered bytes, so no metadata is emitted for data read before the
        // seek.
        pendingBytes = 0;
        framesWritten = 0;
    }

    @Override
    public boolean consume(ExtractorInput input, long maxConsumeAmount) {
        while (maxConsumeAmount > 0 && pendingBytes < bufferSize) {
            int readAmount = (int) Math.min(bufferSize - pendingBytes, maxConsumeAmount);
            int read = trackOutput.sampleData(input, readAmount, true);
            // End of input zeroes the budget, which ends the loop and makes the call report
            // completion.
            if (read == -1) {
                maxConsumeAmount = 0;
            } else {
                pendingBytes += read;
                maxConsumeAmount -= read;
            }
        }

        final int frameSize = format.blockSize;
        // Only whole frames are emitted. With 10 pending bytes and 4-byte frames, 2 frames (8
        // bytes) are emitted and 2 bytes stay pending.
        int frameCount = pendingBytes / frameSize;

        if (frameCount > 0) {
            // Timestamps come from total frames written, not bytes; 44100 frames at 44100 Hz adds
            // 1000000 us to the base time.
            final long frameDurationUs = TimeUtils.scaleLargeValue(
                framesWritten, 1000000L, format.sampleRate, RoundingMode.DOWN);
            final long presentationTimeUs = basePresentationTime + frameDurationUs;
            final int frameAmount = frameCount * frameSize;
            pendingBytes -= frameAmount;

            // The last argument before null is the count of bytes written after this sample, the
            // leftover partial frame.
            trackOutput.sampleMetadata(presentationTimeUs, 1, frameAmount, pendingBytes, null);
            framesWritten += frameCount;
        }

        // True once the budget is used up or the input has ended.
        return maxConsumeAmount <= 0;
    }
}
