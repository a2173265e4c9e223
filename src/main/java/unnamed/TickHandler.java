/*
 * Advances time-based animation state once per frame. A handler built with mode 0 only records the
 * frame time as the target's last tick. Any other mode works out the elapsed nanoseconds since
 * that tick and divides them by the target's scale. It then applies that step to every queued
 * entry, cancels the target's scope and removes finished entries. Finally it advances the pending
 * entry and reports its progress.
 */
package unnamed;

public final class TickHandler implements UnaryCallback {
    public final int mode;
    public final TickTarget target;

    public TickHandler(TickTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object frameTime) {
        int mode = this.mode;
        TickTarget target = this.target;
        // The argument must be a Long frame time in nanoseconds; anything else throws
        // ClassCastException.
        long frameTimeNanos = ((Long) frameTime).longValue();
        switch (mode) {
            case 0:
                target.lastTick = frameTimeNanos;
                return UnitValue.INSTANCE;
            default:
                // Elapsed time is divided by target.scale and rounded. For example, 16,000,000 ns
                // with scale 2.0 gives 8,000,000.
                long dt = frameTimeNanos - target.lastTick;
                target.lastTick = frameTimeNanos;
                long scaledDt = MathUtils.roundToLong(((double) dt) / target.scale);
                EntryList appliedEntries = target.entries;
                if (appliedEntries.isNotEmpty()) {
                    Object[] entryArray = appliedEntries.elements;
                    int size = appliedEntries.size;
                    int removed = 0;
                    // Each queued entry gets the scaled step and is marked done, so the compaction
                    // below removes it.
                    for (int i = 0; i < size; i++) {
                        TickEntry entry = (TickEntry) entryArray[i];
                        TickTarget.applyTick(entry, scaledDt);
                        entry.done = true;
                    }
                    ScopeContext scope = target.scope;
                    if (scope != null) {
                        scope.cancel();
                    }
                    int count = appliedEntries.size;
                    Object[] elements = appliedEntries.elements;
                    IntRange range = RangeUtils.indices(0, count);
                    int j = range.first;
                    int end = range.last;
                    if (j <= end) {
                        int index = j;
                        // Shifts each entry left by the number of done entries seen before it. The
                        // tail is then nulled and size reduced by removed.
                        while (true) {
                            elements[index - removed] = elements[index];
                            if (((TickEntry) elements[index]).done) {
                                removed++;
                            }
                            if (index == end) {
                                break;
                            }
                            index++;
                        }
                    }
                    ArrayUtils.fill(count - removed, count, null, elements);
                    appliedEntries.size = count - removed;
                }
                TickEntry pending = target.pending;
                if (pending != null) {
                    // The pending entry restarts from startValue before each step. It is dropped
                    // once its progress is exactly 1.0, and finish() runs after each step.
                    pending.value = target.startValue;
                    TickTarget.applyTick(pending, scaledDt);
                    float effective = pending.progress;
                    target.onProgress(effective);
                    if (pending.progress == 1.0f) {
                        target.pending = null;
                    }
                    target.finish();
                }
                return UnitValue.INSTANCE;
        }
    }
}
