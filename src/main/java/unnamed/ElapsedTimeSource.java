/*
 * Provides a default computeMicros that ignores its three entries and returns the offset plus the
 * duration, both in seconds, times 1,000,000 to give microseconds.
 */
package unnamed;

public interface ElapsedTimeSource extends TimeRangeSource {
    @Override
    default long computeMicros(Entry first, Entry second, Entry third) {
        int offset = this.getOffsetSeconds();
        return (this.getDurationSeconds() + offset) * 1000000L;
    }

    int getOffsetSeconds();

    int getDurationSeconds();
}
