/*
 * Immutable copy of three fields from a TimingSnapshot, with equality and hashing based on all
 * three values.
 */
package unnamed;

import java.util.Objects;

public final class TimedFloatSample {
    public final long timestamp;
    public final float value;
    public final long duration;

    /**
     * timestamp is taken from lastEventTime, value from maxValue, and duration from startTime.
     */
    public TimedFloatSample(TimingSnapshot snapshot) {
        this.timestamp = snapshot.lastEventTime;
        this.value = snapshot.maxValue;
        this.duration = snapshot.startTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimedFloatSample)) {
            return false;
        } else {
            TimedFloatSample audioDataHolder = (TimedFloatSample) other;
            if (this.timestamp != audioDataHolder.timestamp) {
                return false;
            } else if (this.value != audioDataHolder.value) {
                return false;
            } else {
                return this.duration == audioDataHolder.duration;
            }
        }
    }

    public final int hashCode() {
        // The hash is built by Objects.hash over the three values as boxed objects.
        return Objects.hash(this.timestamp, this.value, this.duration);
    }
}
