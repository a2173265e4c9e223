/*
 * Float-sample store that keeps interleaved input, output and auxiliary arrays plus a one-channel
 * array of averaged samples. Samples enter the input array from a ByteBuffer and leave the output
 * array into one. averageInto downsamples input into lagFloats, the lag methods search for the lag
 * with the smallest average absolute difference, and hasPitch judges that search against the value
 * saved by commitAverage. The grow methods may replace an array, so fields must be re-read after
 * growing.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class PitchDetectorBuffer implements SampleStore {
    public final StretchState config;
    public final float[] lagFloats;
    public float[] inputBuffer;
    public float[] outputBuffer;
    public float[] auxBuffer;
    public double minDiff;
    public double averageDiff;
    public double lastAverageDiff;

    /**
     * lagFloats holds one value per averaged window, so it has no channel factor. The other three
     * arrays start with room for maxRequired interleaved frames.
     */
    public PitchDetectorBuffer(StretchState config) {
        this.config = config;
        this.lagFloats = new float[config.maxRequired];
        this.inputBuffer = new float[config.channelCount * config.maxRequired];
        this.outputBuffer = new float[config.channelCount * config.maxRequired];
        this.auxBuffer = new float[config.channelCount * config.maxRequired];
    }

    @Override
    public final void readFrom(int bytesRemaining, ByteBuffer inputBuffer) {
        // asFloatBuffer is an independent view starting at the source's position. Reading from it
        // does not move the source, hence the manual position update below.
        FloatBuffer floatBuffer = inputBuffer.asFloatBuffer();
        // Appends bytesRemaining/4 floats after the frames already held (inputFrameCount frames).
        // The array must already have room, for example via growInput.
        floatBuffer.get(this.inputBuffer, this.config.inputFrameCount * this.config.channelCount, bytesRemaining / 4);
        ((Buffer) inputBuffer).position(inputBuffer.position() + bytesRemaining);
    }

    /**
     * Copies numFrames interleaved frames from the start of outputBuffer into the ByteBuffer and
     * advances its position by the bytes written. For example, 100 stereo frames put 200 floats
     * and advance 800 bytes.
     */
    @Override
    public final void writeTo(int numFrames, ByteBuffer outputBuffer) {
        FloatBuffer floatBuffer = outputBuffer.asFloatBuffer();
        floatBuffer.put(this.outputBuffer, 0, numFrames * this.config.channelCount);
        ((Buffer) outputBuffer).position(numFrames * 4 * this.config.channelCount + outputBuffer.position());
    }

    @Override
    public final int estimateLag(int minLag, int maxLag) {
        return estimatePeriod(this.lagFloats, 0, minLag, maxLag);
    }

    @Override
    public final int estimateLagIn(int inputBufferOffset, int minLag, int maxLag) {
        return estimatePeriod(this.inputBuffer, inputBufferOffset, minLag, maxLag);
    }

    /**
     * Tries every lag from minLag to maxLag inclusive and sums absolute differences between the
     * block at offset and the block lag elements later. The winner is the lag whose sum divided by
     * lag is smallest, and that lag is returned. If minLag exceeds maxLag the loop never runs, the
     * result is 0 and averageDiff becomes infinite.
     */
    public final int estimatePeriod(float[] buffer, int offset, int minLag, int maxLag) {
        double minDiff = 1.0d;
        double maxDiff = 0.0d;
        int minLagWithMinDiff = 0;
        int maxLagWithMaxDiff = 255;
        // The inner loop reads up to offset*channelCount + 2*maxLag - 1, so the buffer must hold
        // that many elements.
        for (int i = minLag; i <= maxLag; i++) {
            double diff = 0.0d;
            for (int j = 0; j < i; j++) {
                diff += (double) Math.abs(buffer[(offset * this.config.channelCount) + j] - buffer[(offset * this.config.channelCount) + i + j]);
            }
            double diff2 = (double) i;
            // Cross-multiplied test for diff/i < minDiff/minLagWithMinDiff that avoids division.
            // Lag 10 with sum 5 (0.5) loses to lag 20 with sum 4 (0.2), since 10*4=40 < 5*20=100.
            // The initial best lag of 0 makes the first positive lag win outright.
            if (((double) minLagWithMinDiff) * diff < minDiff * diff2) {
                minLagWithMinDiff = i;
                minDiff = diff;
            }
            // The same cross-multiplication tracks the lag with the largest per-lag difference; it
            // starts from 255 and 0, so any positive sum replaces it.
            if (((double) maxLagWithMaxDiff) * diff > diff2 * maxDiff) {
                maxLagWithMaxDiff = i;
                maxDiff = diff;
            }
        }
        // averageDiff receives the best per-lag difference and minDiff receives the worst;
        // hasPitch compares these two.
        this.averageDiff = minDiff / ((double) minLagWithMinDiff);
        this.minDiff = maxDiff / ((double) maxLagWithMaxDiff);
        return minLagWithMinDiff;
    }

    @Override
    public final boolean hasPitch() {
        // Reports a pitch only when averageDiff is nonzero, quality is nonzero, minDiff is at most
        // three times averageDiff, and 2*averageDiff exceeds 3*lastAverageDiff. For example, 0.2,
        // 0.5 and 0.1 give 0.5 <= 0.6 and 0.4 > 0.3, so it returns true.
        return (this.averageDiff == 0.0d || this.config.quality == 0 || this.minDiff > this.averageDiff * 3.0d || this.averageDiff * 2.0d <= this.lastAverageDiff * 3.0d) ? false : true;
    }

    @Override
    public final void commitAverage() {
        this.lastAverageDiff = this.averageDiff;
    }

    /**
     * Zeroes all three measurements, so hasPitch returns false until a new search runs.
     */
    @Override
    public final void flush() {
        this.lastAverageDiff = 0.0d;
        this.averageDiff = 0.0d;
        this.minDiff = 0.0d;
    }

    @Override
    public final int getChannelCount() {
        return 4;
    }

    @Override
    public final Object getInputArray() {
        return this.inputBuffer;
    }

    @Override
    public final Object getOutputArray() {
        return this.outputBuffer;
    }

    @Override
    public final Object getAuxArray() {
        return this.auxBuffer;
    }

    @Override
    public final void growInput(int count) {
        this.inputBuffer = ensureCapacity(this.config.inputFrameCount, count, this.inputBuffer);
    }

    @Override
    public final void growOutput(int count) {
        this.outputBuffer = ensureCapacity(this.config.outputFrameCount, count, this.outputBuffer);
    }

    @Override
    public final void growAux(int count) {
        this.auxBuffer = ensureCapacity(this.config.pitchFrameCount, count, this.auxBuffer);
    }

    /**
     * Capacity is counted in frames. If start+count still fits, the same array is returned;
     * otherwise it grows to 1.5x capacity plus count. With capacity 100, start 90 and count 20,
     * 110 > 100, so it grows to 170 frames.
     */
    public final float[] ensureCapacity(int start, int count, float[] buffer) {
        int capacity = buffer.length / this.config.channelCount;
        if (start + count <= capacity) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (((capacity * 3) / 2) + count) * this.config.channelCount);
    }

    /**
     * start is a raw index into inputBuffer, not a frame number, while count is in frames.
     */
    @Override
    public final void clearRange(int start, int count) {
        for (int i = 0; i < this.config.channelCount * count; i++) {
            this.inputBuffer[start + i] = 0.0f;
        }
    }

    /**
     * Averages maxRequired/width consecutive windows of width frames each, starting at frame
     * offset, into lagFloats. With maxRequired 400, width 4 and stereo, 100 windows are written,
     * each the mean of 8 floats.
     */
    @Override
    public final void averageInto(int offset, int width) {
        int wholeFrames = this.config.maxRequired / width;
        int sampleCount = this.config.channelCount * width;
        int start = this.config.channelCount * offset;
        for (int w = 0; w < wholeFrames; w++) {
            double sum = 0.0d;
            for (int j = 0; j < sampleCount; j++) {
                sum += (double) this.inputBuffer[(w * sampleCount) + start + j];
            }
            this.lagFloats[w] = (float) (sum / sampleCount);
        }
    }

    /**
     * For each channel, fades linearly from the frames at inputOffset1 to those at inputOffset2
     * over numFrames output frames. Frame k weighs the first by (numFrames-k)/numFrames, so with 4
     * frames, k=1 gives 0.75a + 0.25b.
     */
    @Override
    public final void interpolateFrames(int numFrames, int channels, int outputOffset, int inputOffset1, int inputOffset2) {
        int i;
        int i2 = 0;
        float scale12;
        float scale2;
        for (int ch = 0; ch < channels; ch++) {
            int o = (outputOffset * channels) + ch;
            int i1 = (inputOffset2 * channels) + ch;
            int i3 = (inputOffset1 * channels) + ch;
            i = o;
            i2 = 0;
            while (i2 < numFrames) {
                scale12 = (float) (numFrames - i2);
                scale2 = (float) i2;
                this.outputBuffer[i] = ((this.inputBuffer[i3] * scale12) + (this.inputBuffer[i1] * scale2)) / ((float) numFrames);
                i += channels;
                i3 += channels;
                i1 += channels;
                i2++;
            }
        }
    }

    /**
     * Writes one frame at outputFrameCount by blending the aux frame at offset (value1) with the
     * frame after it (value2).
     */
    @Override
    public final void interpolateTimed(int offset, long buffersSoFar, long periodUs) {
        float value1;
        float value2;
        for (int ch = 0; ch < this.config.channelCount; ch++) {
            int o = (this.config.outputFrameCount * this.config.channelCount) + ch;
            value1 = this.auxBuffer[(offset * this.config.channelCount) + ch];
            value2 = this.auxBuffer[(offset * this.config.channelCount) + ch + this.config.channelCount];
            long startUs = this.config.newRatePosition * buffersSoFar;
            long endUs = (this.config.oldRatePosition + 1) * periodUs;
            long ratio = endUs - startUs;
            // width reduces to periodUs. With periodUs 10, oldRatePosition 3 and
            // newRatePosition*buffersSoFar 35, endUs is 40 and ratio is 5, giving an equal blend
            // of 0.5 each.
            long width = endUs - this.config.oldRatePosition * periodUs;
            this.outputBuffer[o] = ((width - ratio) * value2 + ratio * value1) / width;
        }
    }
}
