/*
 * Value source that, on each read, pushes the owner's current segment into a stored record and
 * then returns the record's value state.
 */
package unnamed;

public final class ScopeHandle implements ValueSource {
    public final LazyStateHolder owner;
    public final ScopeRecord store;
    public UnaryCallback selector;
    public UnaryCallback keySelector;

    public ScopeHandle(LazyStateHolder lazyStateHolder, ScopeRecord scopeRecord, UnaryCallback unaryCallback, UnaryCallback unaryCallback2) {
        this.owner = lazyStateHolder;
        this.store = scopeRecord;
        this.selector = unaryCallback;
        this.keySelector = unaryCallback2;
    }

    public final void update(PairMatcher pair) {
        Object target = this.keySelector.invoke(pair.second());
        // While seeking, both the initial key (from first) and the target key (from second) are
        // refreshed; otherwise only the target changes.
        if (this.owner.context.isSeeking()) {
            this.store.updateInitialAndTarget(this.keySelector.invoke(pair.first()), target, (Listener) this.selector.invoke(pair));
        } else {
            this.store.updateTarget(target, (Listener) this.selector.invoke(pair));
        }
    }

    @Override // unnamed.ValueSource
    public final Object getValue() {
        PairMatcher segment = this.owner.context.currentSegment();
        // Updating before the read makes the returned value follow the current segment.
        update(segment);
        return this.store.valueState.getValue();
    }
}
