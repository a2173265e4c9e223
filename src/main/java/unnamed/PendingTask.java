/*
 * Immutable holder pairing a task owner and kind with an integer priority, all fixed at
 * construction.
 */
package unnamed;

public final class PendingTask {
    public final TaskOwner owner;

    public final CodecAdapter kind;

    public final int priority;

    public PendingTask(TaskOwner owner, CodecAdapter taskKind, int i, long j) {
        this.owner = owner;
        this.kind = taskKind;
        this.priority = i;
    }
}
