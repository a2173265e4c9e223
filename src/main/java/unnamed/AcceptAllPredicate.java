/*
 * Filter whose test returns true for every value, null included, shared as one static instance.
 */
package unnamed;

public final class AcceptAllPredicate implements ItemFilter {
    public static final AcceptAllPredicate instance = new AcceptAllPredicate();

    @Override // unnamed.ItemFilter
    public final boolean test(Object value) {
        return true;
    }
}
