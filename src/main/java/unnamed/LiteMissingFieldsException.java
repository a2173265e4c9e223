/*
 * Unchecked exception with one fixed message about missing required fields, naming none of them.
 */
package unnamed;

public final class LiteMissingFieldsException extends RuntimeException {
    public LiteMissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
