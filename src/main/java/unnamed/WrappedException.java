/*
 * CodedException built either from a message, code and cause, or from a cause and code.
 */
package unnamed;

public final class WrappedException extends CodedException {
    public WrappedException(String message, int code, Exception cause) {
        super(message, code, cause);
    }

    public WrappedException(Exception cause, int code) {
        super(cause, code);
    }
}
