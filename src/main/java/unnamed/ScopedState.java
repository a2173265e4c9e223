/*
 * Pairs a listener with a mutable state whose starting value is EmptyValues.INSTANCE.
 */
package unnamed;

public final class ScopedState {
    public final Listener source;
    public final MutableState2 state;

    public ScopedState(Listener source) {
        this.source = source;
        this.state = AtomicHelper.create(EmptyValues.INSTANCE);
    }
}
