/*
 * A focus-aware node that delegates to a FocusTarget wired to its onFocusStateChange. On each tick
 * while focused, it pins the Pinnable found by a read-observed lookup and releases the one pinned
 * before.
 */
package unnamed;

public final class FocusStateNode extends NodeDelegator implements ActionMaintainer, FocusAware {
    public Pinnable focusRequester;
    public final FocusTarget focusTarget;

    public FocusStateNode() {
        FocusTarget target = new FocusTarget(0, 9, new MethodRef(2, this, FocusStateNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 1));
        delegate(target);
        focusTarget = target;
    }

    @Override
    public final void onTick() {
        ScopeTask objectRef = new ScopeTask(0);
        // The lambda stores its result in objectRef.value, which is read right after, and reads
        // inside it are observed for this node.
        MathUtils.observeReads(this, new NodeLambda(7, objectRef, this));
        Pinnable container = (Pinnable) objectRef.value;
        if (this.focusTarget.focusState().isFocused()) {
            // Nothing changes when unfocused. When focused, the old pin is released before the new
            // one is pinned, and a null container leaves focusRequester null.
            Pinnable previous = this.focusRequester;
            if (previous != null) {
                previous.release();
            }
            if (container != null) {
                container.pin();
            } else {
                container = null;
            }
            this.focusRequester = container;
        }
    }
}
