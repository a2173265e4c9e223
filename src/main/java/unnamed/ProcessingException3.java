/*
 * Checked exception that passes its message and cause to Exception's constructor.
 */
package unnamed;

public final class ProcessingException3 extends Exception {
    public ProcessingException3(String message, Throwable cause) {
        super(message, cause);
    }
}
