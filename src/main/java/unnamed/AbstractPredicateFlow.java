/*
 * Base for predicates that pass a Candidate only when the subclass filter accepts it and the
 * subclass also matches the current value of the shared PredicateSource.
 */
package unnamed;

public abstract class AbstractPredicateFlow implements FlowPredicate {

    public final PredicateSource source;

    public AbstractPredicateFlow(PredicateSource source) {
        // Fails with NullPointerException on a null source.
        source.getClass();
        this.source = source;
    }

    @Override
    public final boolean test(Candidate value) {
        return this.matchesFilter(value) && this.matches(this.source.getValue());
    }

    @Override
    public final FlowOutput toFlow(FlowCollector coroutine_scope) {
        coroutine_scope.getClass();
        return FlowUtils.buildFlow(new PredicateFlowBuilder(this, null, 8));
    }

    public abstract boolean matches(Object value);

    public abstract int count();
}
