/*
 * Predicate that runs an event through the extractor and reports whether the extracted value
 * equals the expected one.
 */
package unnamed;

public final class ValuePredicate implements ObjectPredicate {
    public final Object expected;
    public final LambdaDispatcher6 extractor;

    public ValuePredicate(Object expected, LambdaDispatcher6 extractor) {
        this.expected = expected;
        this.extractor = extractor;
    }

    @Override
    public final boolean test(Object ev) {
        return ObjectUtils.equals(extractor.invoke(ev), expected);
    }
}
