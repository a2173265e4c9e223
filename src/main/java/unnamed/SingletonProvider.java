/*
 * Shared ValueFactory supplier: the single INSTANCE wraps a new ValueFactory in a Holder at
 * construction, and get returns the Holder's value cast to ValueFactory.
 */
package unnamed;

public final class SingletonProvider implements ValueSupplier {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final Holder holder;

    public SingletonProvider() {
        ValueFactory supplier = new ValueFactory();
        this.holder = new Holder(supplier);
    }

    @Override
    public final ValueFactory get() {
        return (ValueFactory) this.holder.value;
    }
}
