/*
 * Wraps a throwable that must not be null, under the tag Integer.MAX_VALUE.
 */
package unnamed;

public final class ErrorState extends Tagged {
    public final Throwable error;

    public ErrorState(Throwable th) {
        super(Integer.MAX_VALUE);
        // Calling getClass on a null throwable throws NullPointerException, so a null error is
        // never stored.
        th.getClass();
        this.error = th;
    }
}
