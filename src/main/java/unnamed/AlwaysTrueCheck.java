/*
 * A constraint whose isMet check reports true on every call.
 */
package unnamed;

public final class AlwaysTrueCheck implements Constraint {
    @Override
    public final boolean isMet() {
        return true;
    }
}
