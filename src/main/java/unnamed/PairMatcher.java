/*
 * Pair with first and second values; matches compares both by equals.
 */
package unnamed;

public interface PairMatcher {
    Object first();

    public default boolean matches(Object obj, Object obj2) {
        return obj.equals(first()) && obj2.equals(second());
    }

    Object second();
}
