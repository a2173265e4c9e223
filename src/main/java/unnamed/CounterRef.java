/*
 * Moves a counter field up or down by one on a target chosen at construction: kind 0 uses a
 * UiComposer's nestingCount and any other kind uses a CountingState's pendingCount.
 */
package unnamed;

public final class CounterRef {
    /**
     * The target must match kind, because each call casts it; a mismatch throws
     * ClassCastException.
     */
    public CounterRef(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((UiComposer) this.target).nestingCount--;
                return;
            default:
                ((CountingState) this.target).pendingCount--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((UiComposer) this.target).nestingCount++;
                return;
            default:
                ((CountingState) this.target).pendingCount++;
                return;
        }
    }

    public final int kind;
    public final Object target;
}
