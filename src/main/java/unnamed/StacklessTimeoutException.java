/*
 * TimeoutException whose stack trace is always empty, because fillInStackTrace stores an empty
 * array instead of walking the stack.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {
    public StacklessTimeoutException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
