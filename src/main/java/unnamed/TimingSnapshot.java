/*
 * Mutable timing record whose no-argument form starts from extreme starting values.
 */
package unnamed;

public final class TimingSnapshot {
    public long lastEventTime;
    public float maxValue;
    public long startTime;

    /**
     * Both times start at Long.MIN_VALUE + 1 and maxValue at -Float.MAX_VALUE, so any finite float
     * is at least as large.
     */
    public TimingSnapshot() {
        this.lastEventTime = -9223372036854775807L;
        this.maxValue = -3.4028235E38f;
        this.startTime = -9223372036854775807L;
    }

    // Leaves every field at zero.
    public TimingSnapshot(int i) {
    }
}
