/*
 * Scheduled task that runs one TCP connect attempt for a ConnectPlan and hands the outcome to a
 * FallbackFinder. A throwing connect is captured as a ConnectResult built with the error and 2, so
 * a result exists either way. The result is queued only while the plan is still in the finder's
 * in-flight list, and runOnce then returns -1.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ResultEnqueueTask extends ScheduledTask {
    public final ConnectPlan plan;
    public final FallbackFinder finder;

    public ResultEnqueueTask(String str, ConnectPlan plan, FallbackFinder finder) {
        super(str);
        this.plan = plan;
        this.finder = finder;
    }

    @Override
    public final long runOnce() {
        ConnectResult result;
        try {
            ConnectPlan plan = this.plan;
            try {
                result = plan.connectTcp();
            } catch (Throwable th) {
                // Wraps the failure instead of letting it escape, so the finder gets a result
                // whether the connect failed or not.
                result = new ConnectResult(plan, th, 2);
            }
            FallbackFinder finder = this.finder;
            // A plan no longer in flight has its result dropped without any signal.
            if (((CopyOnWriteArrayList) finder.inFlight).contains(plan)) {
                ((LinkedBlockingDeque) finder.results).put(result);
            }
            return -1L;
        } catch (Throwable th2) {
            // put can throw InterruptedException; sneakyThrow rethrows it, and any other
            // throwable, unwrapped and undeclared.
            throw sneakyThrow(th2);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
