/*
 * Answers seek requests over several tracks at once: the track at periodIndex fixes the seek time,
 * and each position is the smallest offset any track has near that time. getSeekPoints finds the
 * anchor track's sample at or before the requested time, optionally the next one after it, then
 * lowers both offsets using the other tracks' samples at those same times. It always reports
 * itself seekable and returns the stored duration.
 */
package unnamed;

public final class MergedSeekMap implements SeekPointSource {
    public final long durationUs;
    public final int periodIndex;
    public final SampleTrack[] segments;

    public MergedSeekMap(long durationUs, SampleTrack[] segments, int periodIndex) {
        this.durationUs = durationUs;
        this.segments = segments;
        this.periodIndex = periodIndex;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        SampleTrack[] segments = this.segments;
        if (segments.length == 0) {
            ConstantSeekPoint start = ConstantSeekPoint.ORIGIN;
            return new SeekPointPair(start, start);
        }
        int anchor = this.periodIndex;
        long main;
        // The value -9223372036854775807 marks that no second seek point was found; it is tested
        // in the loop and again before the result is built.
        long nextMain = -9223372036854775807L;
        long anchorTarget = Long.MAX_VALUE;
        long mainOfNext = -1;
        long atAnchor = timeUs;
        // With periodIndex -1 no track anchors the time: the requested time is used as is and main
        // starts at Long.MAX_VALUE, so it stays there if no track has a sample.
        if (anchor != -1) {
            SampleTable seekTable = segments[anchor].sampleTable;
            int i = seekTable.indexAtOrBefore(timeUs);
            if (i == -1) {
                i = seekTable.indexAtOrAfter(timeUs);
            }
            long[] timesUs = seekTable.timesUs;
            long[] offsets = seekTable.offsets;
            if (i == -1) {
                ConstantSeekPoint start2 = ConstantSeekPoint.ORIGIN;
                return new SeekPointPair(start2, start2);
            }
            atAnchor = timesUs[i];
            main = offsets[i];
            // A second point is only looked up when the anchor lies before the requested time.
            if (atAnchor < timeUs && i < seekTable.sampleCount - 1) {
                int j = seekTable.indexAtOrAfter(timeUs);
                if (j != -1 && j != i) {
                    nextMain = timesUs[j];
                    mainOfNext = offsets[j];
                }
            }
        } else {
            main = Long.MAX_VALUE;
        }
        // Example: if the anchor point is at 1000 with offset 500 and another track's nearest
        // sample there has offset 300, main becomes 300, so the start position is not past any
        // track's sample.
        for (int index = 0; index < segments.length; index++) {
            if (index != anchor) {
                SampleTable seekMap = segments[index].sampleTable;
                long[] offsets2 = seekMap.offsets;
                int i2 = seekMap.indexAtOrBefore(atAnchor);
                if (i2 == -1) {
                    i2 = seekMap.indexAtOrAfter(atAnchor);
                }
                if (i2 != -1) {
                    main = Math.min(offsets2[i2], main);
                }
                if (nextMain != -9223372036854775807L) {
                    int j2 = seekMap.indexAtOrBefore(nextMain);
                    if (j2 == -1) {
                        j2 = seekMap.indexAtOrAfter(nextMain);
                    }
                    if (j2 != -1) {
                        mainOfNext = Math.min(offsets2[j2], mainOfNext);
                    }
                }
            }
        }
        ConstantSeekPoint start3 = new ConstantSeekPoint(atAnchor, main);
        if (nextMain == -9223372036854775807L) {
            return new SeekPointPair(start3, start3);
        }
        ConstantSeekPoint end = new ConstantSeekPoint(nextMain, mainOfNext);
        return new SeekPointPair(start3, end);
    }
}
