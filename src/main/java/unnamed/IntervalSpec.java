/*
 * Immutable holder for a start and end value, a repeat flag and a scheduling policy, all set once.
 */
package unnamed;

public final class IntervalSpec {
    public final long end;
    public final SchedulePolicy policy;
    public final boolean repeating;
    public final long start;

    public IntervalSpec(long start, long end, boolean repeating, SchedulePolicy policy) {
        this.start = start;
        this.end = end;
        this.repeating = repeating;
        this.policy = policy;
    }
}
