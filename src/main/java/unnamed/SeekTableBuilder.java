/*
 * Holds a seek table of parallel positions and timesUs arrays, each allocated with 512 slots, and
 * turns a target time into a pair of seek points around it. The constructor checks that the stream
 * has one or two channels, then derives a header word and a frame duration from the stream format.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTableBuilder {
    public long[] timesUs;
    public int seekCount;
    public int[] positions;
    public final int header;
    public int sampleRateHz;
    public int size;
    public final long frameDurationUs;
    public final StreamInfo format;
    public long lastTimeUs;
    public final TrackSink output;
    public final int frameSizeBytes;
    public int bufferSize;
    public int frameCount;
    public int keyframeCount;


    public SeekTableBuilder(int size, StreamInfo format, TrackSink output) {
        int sampleRateHz = format.sampleRate;
        this.format = format;
        int channelCount = format.getChannelCount();
        MathUtils.checkArgument(channelCount == 1 || channelCount == 2);
        int header = channelCount == 2 ? 1667497984 : 1651965952;
        // Packs two digit codes of size: the ones digit plus 48, shifted up a byte, ORed with the
        // tens digit plus 48. For example, size 12 gives (50 << 8) | 49 = 12849.
        int identifier = size % 10 + 48 << 8 | size / 10 + 48;
        this.header = header | identifier;
        long durationUs = format.durationSeconds * 1000000L;
        long timeBase = format.timeBase;
        String roundedTag = SeekTableUtil.DEFAULT_TAG;
        long frameDurationUs = SeekTableUtil.scaledDivide(
                sampleRateHz,
                durationUs,
                timeBase,
                RoundingMode.DOWN);
        this.frameDurationUs = frameDurationUs;
        this.output = output;
        this.frameSizeBytes = channelCount == 2 ? identifier | 0x62640000 : -1;
        // lastTimeUs starts at -1, and getSeekPoints returns it for an empty table.
        this.lastTimeUs = -1L;
        this.timesUs = new long[512];
        this.positions = new int[512];
        this.sampleRateHz = sampleRateHz;

    }

    public final ConstantSeekPoint getEntryPoint(int position) {
        // Divides before multiplying, so the per-unit duration is truncated first. A
        // frameDurationUs of 1,000,000 with sampleRateHz 44100 gives 22, and a stored position of
        // 10 then yields 220.
        long variableFrameDurationUs = this.frameDurationUs / (long)this.sampleRateHz * (long)this.positions[position];
        return new ConstantSeekPoint(variableFrameDurationUs, this.timesUs[position]);
    }

    public final SeekPointPair getSeekPoints(long timeUs) {
        if (this.size == 0) {
            ConstantSeekPoint seekPoints = new ConstantSeekPoint(0L, this.lastTimeUs);
            return new SeekPointPair(seekPoints, seekPoints);
        } else {
            // Requires frameDurationUs to be at least sampleRateHz; otherwise this quotient is 0
            // and the next division throws an ArithmeticException.
            long frameDurationUs = this.frameDurationUs / (long)this.sampleRateHz;
            int quotientOfTimeUsByFrameDurationUs = (int)(timeUs / frameDurationUs);
            int position = SeekTableUtil.binarySearch(this.positions, quotientOfTimeUsByFrameDurationUs, true, true);
            // An exact hit returns one point twice. Otherwise the found entry is paired with the
            // next one when that index is inside timesUs, and is used as both bounds when it is
            // not.
            if (this.positions[position] == quotientOfTimeUsByFrameDurationUs) {
                ConstantSeekPoint entryPoint = this.getEntryPoint(position);
                return new SeekPointPair(entryPoint, entryPoint);
            } else {
                ConstantSeekPoint entryFrameDurationUs = this.getEntryPoint(position);
                int nextPosition = position + 1;
                return nextPosition < this.timesUs.length
                        ? new SeekPointPair(entryFrameDurationUs, this.getEntryPoint(nextPosition))
                        : new SeekPointPair(entryFrameDurationUs, entryFrameDurationUs);
            }
        }
    }
}
