package unnamed;

// Node that forwards most work to an optional delegate (the root node when there is none)
// while keeping its own start and end bounds.
public final class DelegatingBoundedNode extends BoundedNode {

    public final BoundedNode delegate;

    public final boolean clampStart;

    public final boolean releaseDelegateOnClose;

    public UnaryCallback startBound;

    public UnaryCallback endBound;

    public final long creationTimeNanos;

    public DelegatingBoundedNode(BoundedNode delegate, UnaryCallback start, UnaryCallback end,
            boolean clampStart, boolean releaseDelegateOnClose) {
        // The bounds are merged in static helpers because fields cannot be read before super runs.
        // The merged values become initialStartBound and initialEndBound.
        super(0L, NodeSet.EMPTY, resolveStart(delegate, start, clampStart), resolveEnd(delegate, end));
        this.delegate = delegate;
        this.clampStart = clampStart;
        this.releaseDelegateOnClose = releaseDelegateOnClose;
        // Starts from the merged bounds set by super, not from the raw constructor arguments.
        this.startBound = initialStartBound;
        this.endBound = initialEndBound;
        this.creationTimeNanos = FileTree.currentNanos();
    }

    // Merges the given start bound with the delegate's start bound, or the root's when
    // there is no delegate.
    private static UnaryCallback resolveStart(
            BoundedNode delegate, UnaryCallback start, boolean clampStart) {
        UnaryCallback delegateStart = delegate != null ? delegate.getStartBound() : null;
        if (delegateStart == null) {
            // With no delegate, or a delegate without a start bound, the root's bound is merged
            // in.
            delegateStart = ClientRegistry.root.initialStartBound;
        }
        return ClientRegistry.mergeStart(start, delegateStart, clampStart);
    }

    // Merges the given end bound with the delegate's end bound, or the root's when
    // there is no delegate.
    private static UnaryCallback resolveEnd(BoundedNode delegate, UnaryCallback end) {
        UnaryCallback delegateEnd = delegate != null ? delegate.getEndBound() : null;
        if (delegateEnd == null) {
            // With no delegate, or a delegate without an end bound, the root's bound is merged in.
            delegateEnd = ClientRegistry.root.initialEndBound;
        }
        return ClientRegistry.mergeEnd(end, delegateEnd);
    }

    @Override
    public final void setRecordSet(SetSnapshot boundRoot) {
        DismissedState.throwUnsupported();
        // If throwUnsupported ever returns, this still ends the call with a NullPointerException.
        throw null;
    }

    @Override
    public final BoundedNode createChild(UnaryCallback start, UnaryCallback end) {
        // The start bound is always merged with clamping, whatever clampStart is.
        UnaryCallback mergedStart = ClientRegistry.mergeStart(start, startBound, true);
        UnaryCallback mergedEnd = ClientRegistry.mergeEnd(end, endBound);
        // When not clamping, the delegate's child gets only the end bound. The start bound lives
        // in the wrapper, which disposes that child when it is disposed.
        if (!clampStart) {
            // Wraps a child of the delegate; the wrapper owns that child and carries the merged bounds.
            BoundedNode modifiedDelegate = resolveDelegate().createChild(null, mergedEnd);
            return new DelegatingBoundedNode(modifiedDelegate, mergedStart, mergedEnd, false, true);
        }
        // When clamping, the delegate gets both merged bounds itself.
        return resolveDelegate().createChild(mergedStart, mergedEnd);
    }

    public final BoundedNode resolveDelegate() {
        // A null delegate always falls back to the root, so forwarded calls never hit null.
        return delegate != null ? delegate : ClientRegistry.root;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // The delegate is disposed only when this node owns it. The root is never disposed from
        // here.
        if (releaseDelegateOnClose && delegate != null) {
            delegate.dispose();
        }
    }

    // The members below either forward to resolveDelegate() or are unsupported.
    @Override
    public final NodeSet getNodeSet() {
        return resolveDelegate().getNodeSet();
    }

    @Override
    public final UnaryCallback getOwnStartBound() {
        return startBound;
    }

    @Override
    public final boolean isPending() {
        return resolveDelegate().isPending();
    }

    @Override
    public final long getId() {
        return resolveDelegate().getId();
    }

    @Override
    public final int getLevel() {
        return resolveDelegate().getLevel();
    }

    @Override
    public final UnaryCallback getEndBound() {
        return endBound;
    }

    @Override
    public final void enter() {
        DismissedState.throwUnsupported();
        throw null;
    }

    @Override
    public final void leave() {
        DismissedState.throwUnsupported();
        throw null;
    }

    @Override
    public final void release() {
        resolveDelegate().release();
    }

    @Override
    public final void attachObservers(ObserverNodePool observerNodePool) {
        resolveDelegate().attachObservers(observerNodePool);
    }

    @Override
    public final void setNodeSet(NodeSet value) {
        DismissedState.throwUnsupported();
        throw null;
    }

    @Override
    public final void setId(long value) {
        DismissedState.throwUnsupported();
        throw null;
    }

    @Override
    public final void setLevel(int value) {
        resolveDelegate().setLevel(value);
    }

    @Override
    public final ModifiedSet getModified() {
        return resolveDelegate().getModified();
    }

    @Override
    public final SetSnapshot getRecordSet() {
        return resolveDelegate().getRecordSet();
    }

    // Merges the start bound, then either asks the delegate directly (clampStart) or wraps
    // the delegate's read-only child with the merged start bound.
    @Override
    public final ReadOnlyNode createReadOnlyChild(UnaryCallback start) {
        // The start bound is always merged with clamping, matching createChild.
        UnaryCallback startScalar = ClientRegistry.mergeStart(start, startBound, true);
        if (!clampStart) {
            // The delegate's child is made without a start bound; the wrapper applies the merged
            // one.
            return ClientRegistry.wrapReadOnly(resolveDelegate().createReadOnlyChild(null), startScalar, true);
        }
        return resolveDelegate().createReadOnlyChild(startScalar);
    }

    @Override
    public final UnaryCallback getStartBound() {
        return startBound;
    }

}
