/*
 * Checked exception that carries only a detail message to its caller.
 */
package unnamed;

public final class ProcessingException2 extends Exception {
    
    public ProcessingException2(final String message) {
        super(message);
    }
}
