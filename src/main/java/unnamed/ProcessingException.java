/*
 * Abstract checked exception that passes a message and a cause to Exception.
 */
package unnamed;

public abstract class ProcessingException extends Exception {

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

}
