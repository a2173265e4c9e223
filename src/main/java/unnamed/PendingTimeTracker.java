/*
 * Tracks one subscriber slot in a SharedBuffer. Allocation records the buffer's current index, and
 * freeing clears the slot and reports the released index back to the buffer.
 */
package unnamed;

public final class PendingTimeTracker extends SharedSlot {
    // Negative while the slot is free.
    public long pendingTimestamp = -1L;
    public ResultContinuation2 pendingBatch;

    @Override
    public final boolean allocate(final SlotOwner owner) {
        final SharedBuffer buffer = (SharedBuffer)owner;
        // A slot that already holds a non-negative index is taken, so allocation fails.
        if (this.pendingTimestamp >= 0L) {
            return false;
        }
        final long index = buffer.currentIndex;
        final long minIndex = buffer.minIndex;
        // The buffer's minimum index is lowered to cover the new slot's position when needed.
        if (index < minIndex) {
            buffer.minIndex = index;
        }
        this.pendingTimestamp = index;
        return true;
    }

    @Override
    public final ResumeHandle[] free(final SlotOwner owner) {
        final SharedBuffer buffer = (SharedBuffer)owner;
        final long pendingTimestamp = this.pendingTimestamp;
        // The value is cleared before updateIndex runs, so the slot is already free when the
        // buffer recomputes.
        this.pendingTimestamp = -1L;
        this.pendingBatch = null;
        return buffer.updateIndex(pendingTimestamp);
    }
}
