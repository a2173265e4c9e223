/*
 * Supplier whose constructor wraps a new SharedState in a ValueHolder. get returns the holder's
 * current value cast to SharedState.
 */
package unnamed;

public final class SharedStateProvider implements ValueSupplier {
    public static final SharedStateProvider INSTANCE = new SharedStateProvider();
    public final ValueHolder holder;

    public SharedStateProvider() {
        SharedState state = new SharedState();
        holder = new ValueHolder(state);
    }

    @Override
    public final Object get() {
        return (SharedState) holder.value;
    }

}
