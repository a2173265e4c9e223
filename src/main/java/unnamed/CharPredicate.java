/*
 * Adapts an object predicate to characters by unboxing each input as a Character; any other input
 * type throws ClassCastException.
 */
package unnamed;

public abstract class CharPredicate implements ItemPredicate {
    @Override
    public final boolean apply(Object input) {
        return matches(((Character) input).charValue());
    }

    public abstract boolean matches(char c);
}
