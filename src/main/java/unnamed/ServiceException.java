package unnamed;

/**
 * A checked exception, so callers must either catch it or declare it.
 */
public final class ServiceException extends Exception {
    /**
     * Constructs a new ServiceException with the specified detail message.
     *
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the [.getMessage] method.
     */
    public ServiceException(String message) {
        super(message);
    }

    /**
     * Constructs a new ServiceException with the specified detail message
     * and cause.
     *
     * @param message the detail message (which is saved for later retrieval
     *                by the [.getMessage] method).
     * @param cause   the cause (which is saved for later retrieval by the
     *                [.getCause] method).  (A null value is permitted,
     *                and indicates that the cause is nonexistent or unknown.)
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
