/*
 * Wraps a d00 exception as a uo6 value, and equality, the hash code and the string form all
 * delegate to that exception.
 */
package unnamed;

public final class InternalServerError implements uo6 {
    public final d00 exception;

    public InternalServerError(d00 exception) {
        this.exception = exception;
    }

    /**
     * A reference to the same object matches at once; otherwise only another InternalServerError
     * whose exception is equal matches.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InternalServerError) {
                InternalServerError o = (InternalServerError) other;
                if (this.exception.equals(o.exception)) return true;
                return false;
            }
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "InternalServerError(exception=" + this.exception + ")";
    }
}
