/*
 * Holds a two-slot sample buffer, a lastSeen value and a fixed maxValue of 2147483647.
 */
package unnamed;

public final class SlidingWindowState {
    public final SampleBuffer samples = new SampleBuffer(2);
    public long lastSeen;
    public final long maxValue;

    public SlidingWindowState() {
        this.maxValue = 2147483647L;
    }
}
