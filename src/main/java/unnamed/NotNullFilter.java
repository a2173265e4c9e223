/*
 * Predicate whose kind, fixed at construction, picks the test. Kind 0 accepts map entries with a
 * non-null key, and any other kind accepts non-null strings. Input of another type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class NotNullFilter implements ItemPredicate {
    public final int kind;

    public NotNullFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object entry) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) entry).getKey() != null;
            default:
                return ((String) entry) != null;
        }
    }
}
