/*
 * A read-only state snapshot that reports reads to readObserver, has no write observer, and throws
 * on any attempt to record a modification. nestCount counts the snapshot itself plus its nested
 * users, and the pinned state is released when the count falls to zero. takeNested checks that the
 * snapshot is open, then creates a child read-only snapshot that shares this id and invalid set,
 * with the given observer merged into this one.
 */
package unnamed;

public final class ReadOnlySnapshot extends StateSnapshot {
    public final UnaryCallback readObserver;
    public int nestCount;

    public ReadOnlySnapshot(long j, ScopeTokenHolder scopeTokenHolder, UnaryCallback unaryCallback) {
        super(j, scopeTokenHolder);
        this.readObserver = unaryCallback;
        this.nestCount = 1;
    }

    @Override
    public final void dispose() {
        // Repeated dispose calls do nothing. The first call drops the snapshot's own count, then
        // closes the snapshot while holding the registry lock.
        if (disposed) {
            return;
        }
        leaveNested();
        disposed = true;
        synchronized (ClientRegistry.lock) {
            closeLocked();
        }
    }

    @Override
    public final UnaryCallback readObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final UnaryCallback writeObserver() {
        return null;
    }

    @Override
    public final void enterNested() {
        this.nestCount++;
    }

    @Override
    public final void leaveNested() {
        int i = this.nestCount - 1;
        this.nestCount = i;
        if (i == 0) {
            releasePinned();
        }
    }

    @Override
    public final void onObjectsInitialized() {
    }

    @Override
    public final void recordModified(ModifiableState state) {
        SteamStartupAction steamStartupAction = ClientRegistry.defaultAction;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final StateSnapshot takeNested(UnaryCallback unaryCallback) {
        ClientRegistry.validateOpen(this);
        return new NestedReadOnlySnapshot(this.id, this.invalid, ClientRegistry.mergeReadObservers(unaryCallback, this.readObserver, true), this);
    }
}
