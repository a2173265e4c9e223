/*
 * Pairs a Cue with a start and end time, storing them without checks.
 */
package unnamed;

public final class TimedItem {
    public final Cue item;
    public final long startTime;
    public final long endTime;

    public TimedItem(Cue item, long startTime, long endTime) {
        this.item = item;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
