/*
 * Maps seek times to byte positions for data stored as fixed-size blocks that start at dataStart,
 * each blockAlign bytes long and covering blockSize samples. The constructor derives blockCount
 * and durationUs. getSeekPoints turns a time into a block index and returns that block's start,
 * plus the next block's start when the time falls between the two.
 */
package unnamed;

import java.math.RoundingMode;

/** {@link SeekMap} implementation for formats where seek points map to known sample indices. */
public final class SegmentedSeekMap implements SeekMap {

    public final AudioFormatInfo format;
    public final int blockSize;
    public final long dataStart;
    public final long blockCount;
    public final long durationUs;

    public SegmentedSeekMap(AudioFormatInfo format, int blockSize, long dataStart, long dataEnd) {
        this.format = format;
        this.blockSize = blockSize;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block, e.g. 1000 data bytes with blockAlign
        // 256 give 3 blocks.
        this.blockCount = (dataEnd - dataStart) / format.blockAlign;
        this.durationUs = blockToTime(blockCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        // Calculate the containing block. We look for the highest block index (i.e. the lowest
        // timeUs) that has a sampleIndex less than or equal to the one we're searching for.
        long sampleIndex = (format.sampleRate * timeUs) / (blockSize * 1_000_000L);
        // E.g. sampleRate 8000, blockSize 1000 and timeUs 250000 give 2; results below 0 or past
        // the end are clamped into 0 to blockCount-1.
        long blockIndex = MediaUtil.constrainValue(sampleIndex, 0L, blockCount - 1);
        long position = format.blockAlign * blockIndex + dataStart;
        long timeUsAtCurrentBlock = blockToTime(blockIndex);
        ConstantSeekPoint currentSeekPoint = new ConstantSeekPoint(timeUsAtCurrentBlock, position);
        // An exact hit or the last block returns the same point twice; otherwise the pair brackets
        // the requested time.
        if (timeUsAtCurrentBlock >= timeUs || blockIndex == blockCount - 1) {
            return new SeekPointPair(currentSeekPoint, currentSeekPoint);
        } else {
            long nextBlockIndex = blockIndex + 1;
            long nextPosition = format.blockAlign * nextBlockIndex + dataStart;
            long timeUsAtNextBlock = blockToTime(nextBlockIndex);
            ConstantSeekPoint nextSeekPoint = new ConstantSeekPoint(timeUsAtNextBlock, nextPosition);
            return new SeekPointPair(currentSeekPoint, nextSeekPoint);
        }
    }

    public final long blockToTime(long blockIndex) {
        long sampleIndex = blockIndex * blockSize;
        long sampleRate = format.sampleRate;
        String tag = MediaUtil.TAG;
        // Rounds down: block 3 with blockSize 1000 at 8000 Hz gives 375000 microseconds.
        return MediaUtil.scaleLargeValue(sampleIndex, /* multiplier= */ 1_000_000L, sampleRate, RoundingMode.DOWN);
    }
}
