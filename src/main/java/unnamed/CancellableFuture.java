package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Future that also cancels its underlying call when cancellation may interrupt; otherwise only the
 * future itself is cancelled.
 */
public final class CancellableFuture extends CompletableFuture {
    public final CancellableCall task;

    public CancellableFuture(CancellableCall task) {
        this.task = task;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            task.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
