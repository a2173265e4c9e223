/*
 * Answers every read with the value of a lazy holder created from the producer; the scope context
 * is ignored.
 */
package unnamed;

public final class DerivedValueSource implements ValueSource {
    public final SynchronizedLazy derived;

    public DerivedValueSource(NullaryCallback producer) {
        this.derived = LazyFactory.create(producer);
    }

    @Override
    public final Object read(ScopeContext context) {
        return this.derived.getValue();
    }
}
