/*
 * Holds two shared CancellationSentinel instances with a null cause, created only when
 * BuildFlags.defaultValue is false; when it is true, both static fields stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationSentinel {
    public final Throwable cause;
    public static CancellationSentinel FALLBACK = null;
    public static CancellationSentinel DEFAULT = null;

    public CancellationSentinel(CancellationException cause) {
        this.cause = cause;
    }

    static {
        boolean defaultValue = BuildFlags.defaultValue;
        CancellationSentinel sentinel = null;
        if (defaultValue) {
            FALLBACK = sentinel;
            DEFAULT = sentinel;
        } else {
            FALLBACK = new CancellationSentinel(null);
            DEFAULT = new CancellationSentinel(null);
        }
    }

}
