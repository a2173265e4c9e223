/*
 * Wraps a task as a ScheduledFuture. The constructor hands the scheduler a ResultHolder2 referring
 * back to this task, and the delay, ordering and cancel calls are forwarded to the future the
 * scheduler returns.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends AbstractTask implements ScheduledFuture {
    public final ScheduledFuture future;

    public ForwardingScheduledFuture(FutureScheduler scheduler) {
        this.future = scheduler.schedule(new ResultHolder2(this));
    }

    @Override
    public final int compareTo(Object obj) {
        return this.future.compareTo((Delayed) obj);
    }

    @Override
    public final void cancel() {
        // Interruption is requested only when the stored value is a CancelState whose
        // mayInterruptIfRunning is true.
        this.future.cancel(this.value instanceof CancelState && ((CancelState) this.value).mayInterruptIfRunning);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
