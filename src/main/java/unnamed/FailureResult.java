/*
 * Serializable holder for a failure cause, whose equality, hash and string form all come from the
 * wrapped Throwable.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable cause;

    public FailureResult(Throwable exception) {
        // Calling getClass on a null argument throws NullPointerException, so a null cause is
        // refused here.
        exception.getClass();

        this.cause = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FailureResult) {
            Throwable exception = ((FailureResult) other).cause;

            if (Objects2.equal(cause, exception)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + cause + ")";
    }
}
