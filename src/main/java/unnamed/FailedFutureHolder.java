/*
 * Holds the Throwable of a failed future; class loading builds one instance with a fixed failure
 * message.
 */
package unnamed;

public final class FailedFutureHolder {
    static {
        new FailedFutureHolder(new TaggedException("Failure occurred while trying to finish a future.", 4));
    }

    public FailedFutureHolder(Throwable th) {
        boolean generateCauses = BuildFlags.GENERATE_CAUSES;
        this.failure = th;
    }

    public final Throwable failure;
}
