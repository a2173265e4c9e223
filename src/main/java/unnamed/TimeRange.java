/*
 * Mutable start and end pair of longs; the three-argument constructor ignores its int.
 */
package unnamed;

public final class TimeRange {
    public long startUs;
    public long endUs;

    public TimeRange() {
        // Both ends begin at the same fixed negative value.
        this.startUs = -9223372036854775807L;
        this.endUs = -9223372036854775807L;
    }

    public TimeRange(long start, long end, int i) {
        this.startUs = start;
        this.endUs = end;
    }

    public TimeRange(long start, long end) {
        this.startUs = start;
        this.endUs = end;
    }
}
