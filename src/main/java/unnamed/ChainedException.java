/*
 * Exception pairing a message with its underlying cause.
 */
package unnamed;

public final class ChainedException extends ProcessingException {
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
