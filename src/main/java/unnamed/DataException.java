/*
 * Unchecked exception carrying only a message, so throwing methods need not declare it.
 */
package unnamed;

public class DataException extends RuntimeException {
    public DataException(String message) {
        super(message);
    }
}
