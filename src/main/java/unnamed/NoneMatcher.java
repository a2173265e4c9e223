/*
 * A character predicate that rejects every character; NONE is the shared instance, and toString
 * returns the description given at construction.
 */
package unnamed;

public final class NoneMatcher extends CharPredicate {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");
    public final String description;

    public NoneMatcher(String description) {
        this.description = (String)description;
    }

    @Override
    public final boolean matches(char terminator) {
        return false;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
