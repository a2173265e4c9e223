/*
 * An InvalidKeyException that keeps its cause in its own field and returns it from getCause,
 * alongside the message.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class KeyExceptionWithCause extends InvalidKeyException {

    public final Exception cause;

    public KeyExceptionWithCause(String msg, Exception cause) {
        super(msg);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
