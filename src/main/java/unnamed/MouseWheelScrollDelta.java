/*
 * Value type for one scroll delta: a packed value, the time it was recorded in milliseconds, and
 * an apply-immediately flag. merge folds two deltas into one. equals, hashCode and toString cover
 * all three fields and handle the packed value through PackedVector.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public MouseWheelScrollDelta(boolean z, long j, long j2) {
        this.value = j;
        this.timeMillis = j2;
        this.shouldApplyImmediately = z;
    }

    /**
     * Adds the two packed values and keeps the later timestamp, so times 100 and 250 merge to 250.
     * The flag comes only from this instance, and the other's flag is dropped.
     */
    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        long delta = PackedVector.add(this.value, other.value);
        long time = Math.max(this.timeMillis, other.timeMillis);
        return new MouseWheelScrollDelta(this.shouldApplyImmediately, delta, time);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) other;
        return PackedVector.areEqual(this.value, mouseWheelScrollDelta.value) && this.timeMillis == mouseWheelScrollDelta.timeMillis && this.shouldApplyImmediately == mouseWheelScrollDelta.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        // Hashes value first, then timeMillis, then adds the flag's hash, so it uses the same
        // three fields that equals compares.
        return Boolean.hashCode(this.shouldApplyImmediately) + HashUtils.hashLong(this.timeMillis, Long.hashCode(this.value) * 31, 31);
    }

    @Override
    public final String toString() {
        return HashUtils.appendBoolChar(new StringBuilder().append("MouseWheelScrollDelta(value=").append((Object) PackedVector.toStringValue(this.value)).append(", timeMillis=").append(this.timeMillis).append(", shouldApplyImmediately="), this.shouldApplyImmediately, ')');
    }

    public final long value;

    public final long timeMillis;

    public final boolean shouldApplyImmediately;
}
