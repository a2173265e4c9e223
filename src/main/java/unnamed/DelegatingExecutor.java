/*
 * Runs each task by passing it unchanged to the wrapped executor service; execute never involves
 * the stored error reporter.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {
    public final Executor delegate;
    public final ErrorReporter reporter;

    public DelegatingExecutor(ExecutorService executorService, ErrorReporter errorReporter) {
        this.delegate = executorService;
        this.reporter = errorReporter;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Any rejection thrown by the delegate reaches the caller unchanged.
        this.delegate.execute(runnable);
    }
}
