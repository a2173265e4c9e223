/*
 * Static helpers that never return normally: requireArgument throws IllegalArgumentException,
 * while failState and failVoid throw IllegalStateException with the caller's message.
 */
package unnamed;

public abstract class Errors {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void failVoid(String message) {
        throw new IllegalStateException(message);
    }
}
