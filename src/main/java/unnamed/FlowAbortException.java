/*
 * Cancellation signal that carries a value. It is thrown to stop a flow early once no more
 * elements are needed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object value;

    public FlowAbortException(Object value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs an empty stack trace instead of capturing one, so throwing is cheap and the
        // trace is always empty.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
