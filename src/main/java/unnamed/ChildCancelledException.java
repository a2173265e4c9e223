package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancellation signalling that a child of a scoped flow was cancelled; it records no stack trace.
 */
public final class ChildCancelledException extends CancellationException {
    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
