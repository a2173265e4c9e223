/*
 * Shared constants for a counting semaphore: spin and segment limits read through readInt under
 * kotlinx.coroutines property names, four named marker tokens, and a factory.
 */
package unnamed;

public abstract class SemaphoreSupport {
    public static final int MAX_SPIN_CYCLES;
    public static final TokenValue PERMIT;
    public static final TokenValue TAKEN;
    public static final TokenValue BROKEN;
    public static final TokenValue CANCELLED;
    public static final int SEGMENT_SIZE;

    static {
        // Both limits are static final, so they are fixed once the class initializes.
        MAX_SPIN_CYCLES = SystemPropertyUtils.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new TokenValue("PERMIT", 6);
        TAKEN = new TokenValue("TAKEN", 6);
        BROKEN = new TokenValue("BROKEN", 6);
        CANCELLED = new TokenValue("CANCELLED", 6);
        SEGMENT_SIZE = SystemPropertyUtils.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }

    public static CountingSemaphore newSemaphore(int i) {
        return new CountingSemaphore(i, 0);
    }
}
