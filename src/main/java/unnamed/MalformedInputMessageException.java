/*
 * A MalformedInputException carrying caller-supplied text. It passes an input length of 0 to the
 * parent, and getMessage returns the stored text instead of the default length report.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class MalformedInputMessageException extends MalformedInputException {
    public final String message;

    public MalformedInputMessageException(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
