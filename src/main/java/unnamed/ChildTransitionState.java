/*
 * Snapshot that forwards nearly every query and every modification record to its parent, or to the
 * global state when it has no parent, while keeping its own read observer. That observer is the
 * caller's merged with the parent's, or with the global one if there is no parent. Nested
 * snapshots are taken from the resolved parent, and disposing also disposes the parent when
 * propagatesCancel is set.
 */
package unnamed;

public final class ChildTransitionState extends StateSnapshot {
    public final StateSnapshot parent;
    public final boolean isRoot;
    public final boolean propagatesCancel;
    public UnaryCallback transitionSpec;
    public final long startTime;

    public ChildTransitionState(StateSnapshot parent, UnaryCallback readObserver, boolean isRoot, boolean propagatesCancel) {
        // The base gets id 0 and an empty invalid set, but the overrides below read both from the
        // resolved parent instead.
        super(0L, IdSet.EMPTY);
        this.parent = parent;
        this.isRoot = isRoot;
        this.propagatesCancel = propagatesCancel;
        UnaryCallback parentObserver = parent != null ? parent.getReadObserver() : null;
        this.transitionSpec = ClientRegistry.mergedReadObserver(readObserver, parentObserver == null ? ClientRegistry.globalState.readObserver : parentObserver, isRoot);
        this.startTime = FileTree.currentThreadId();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        if (this.propagatesCancel) {
            StateSnapshot parent = this.parent;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return resolvedParent().getInvalid();
    }

    @Override
    public final UnaryCallback getReadObserver() {
        return this.transitionSpec;
    }

    @Override
    public final boolean isReadOnly() {
        return resolvedParent().isReadOnly();
    }

    @Override
    public final long getSnapshotId() {
        return resolvedParent().getSnapshotId();
    }

    @Override
    public final UnaryCallback getWriteObserver() {
        // Always null: this snapshot supplies no write observer of its own.
        return null;
    }

    @Override
    public final void nestedActivated() {
        // Nested activation is not supported here; the call always ends in an exception.
        SnapshotFailures.notSupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        SnapshotFailures.notSupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        resolvedParent().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(TrackedState state) {
        resolvedParent().recordModified(state);
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(UnaryCallback readObserver) {
        UnaryCallback mergedObserver = ClientRegistry.mergedReadObserver(readObserver, this.transitionSpec, true);
        // A non-root child asks the parent for an observer-free nested snapshot and wraps it in a
        // transparent snapshot carrying the merged observer; a root passes the merged observer
        // straight to the parent.
        if (!this.isRoot) {
            return ClientRegistry.transparentSnapshot(resolvedParent().takeNestedSnapshot(null), mergedObserver, true);
        }
        return resolvedParent().takeNestedSnapshot(mergedObserver);
    }

    public final StateSnapshot resolvedParent() {
        StateSnapshot parent = this.parent;
        return parent == null ? ClientRegistry.globalState : parent;
    }
}
