/*
 * Snapshot record that pairs a ValueHolder5 value with an int version.
 */
package unnamed;

public final class SnapshotState extends SnapshotRecord {

    public ValueHolder5 value;
    public int version;

    public SnapshotState(long j, ValueHolder5 valueHolder5) {
        super(j);
        this.value = valueHolder5;
    }

    @Override
    public final void assignFrom(SnapshotRecord snapshotRecord) {
        // Both fields are copied while holding IconFactoryDefault.lock. A null record fails at
        // getClass, and a record of another type fails at the cast.
        synchronized (IconFactoryDefault.lock) {
            snapshotRecord.getClass();
            this.value = ((SnapshotState) snapshotRecord).value;
            this.version = ((SnapshotState) snapshotRecord).version;
        }
    }

    @Override
    public final SnapshotRecord create(long j) {
        // The new record gets id j and the same value reference, but version starts at 0.
        return new SnapshotState(j, this.value);
    }
}
