/*
 * Exposes a Throwable through getError for callers that need the error.
 */
package unnamed;

public interface ErrorProvider {
    Throwable getError();
}
