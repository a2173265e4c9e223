/*
 * Matches two row lists for an owning JoinTable at a fixed position by delegating to the owner's
 * joinRows with a last argument of 1. When the owner has an ordering and the position is negative,
 * the ordering's child table is asked to tryPop first, and a successful pop rejects the pair
 * without reaching joinRows.
 */
package unnamed;

import java.util.ArrayList;

public final class JoinPredicate implements JoinMatcher {

    public final JoinTable owner;
    public final int position;

    public JoinPredicate(JoinTable owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean matches(ArrayList first, ArrayList second) {
        JoinTable owner = this.owner;
        if (owner.ordering != null && this.position < 0 && owner.ordering.childTable().tryPop()) {
            return false;
        }
        return owner.joinRows(first, second, this.position, 1);
    }
}
