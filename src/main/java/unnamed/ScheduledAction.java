/*
 * Callback that takes a long value and a parsable byte array through one schedule method.
 */
package unnamed;

public interface ScheduledAction {
    void schedule(long j, ParsableByteArray parsableByteArray);
}
