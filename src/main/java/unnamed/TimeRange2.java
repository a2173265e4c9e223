/*
 * Records a segment source with its start and end positions, plus a mutable lastAccess field that
 * starts at zero.
 */
package unnamed;

public final class TimeRange2 {
    public long lastAccess;
    public final SegmentSource source;
    public final long start;
    public final long end;

    public TimeRange2(SegmentSource source, long start, long end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }
}
