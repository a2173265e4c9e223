/*
 * A seek map that reports itself seekable and, for any requested time, builds one seek point from
 * that time and 0L. It returns that point as both halves of the pair.
 */
package unnamed;

public final class UnknownDurationSeekMap implements SeekMap {

    @Override
    public final SeekPointPair getSeekPoints(long j) {
        ConstantSeekPoint constantSeekPoint = new ConstantSeekPoint(j, 0L);
        return new SeekPointPair(constantSeekPoint, constantSeekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }
}
