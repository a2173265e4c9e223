/*
 * Static helpers that always throw, either an IllegalArgumentException or an
 * IllegalStateException, with the given message.
 */
package unnamed;

public abstract class Preconditions2 {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
