/*
 * Immutable time range in milliseconds with a speed divisor. The constructor requires start to be
 * before end, equality and the hash both use all three fields, and toString builds its text from
 * labels and the three values.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class TimeSegment {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public TimeSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // A start equal to or after the end fails the argument check, so zero-length and reversed
        // segments cannot be built.
        MathUtils.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimeSegment timeSegment = (TimeSegment) obj;
        // Two segments are equal only when start, end and divisor all match, which keeps equals
        // consistent with hashCode.
        if (this.startTimeMs == timeSegment.startTimeMs && this.endTimeMs == timeSegment.endTimeMs && this.speedDivisor == timeSegment.speedDivisor) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor)});
    }

    @Override
    public String toString() {
        String info = BundleKeys.INFO;
        Locale locale = Locale.US;
        return SharedHelpers.newBuilderWithLong(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor).toString();
    }
}
