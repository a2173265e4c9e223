/*
 * A timer callback that runs when a work item's time limit expires. Under the owner's lock, it
 * removes the item's pending timeout. If the timeout was still present, it also removes the item's
 * handler and queues a StopWorkRunnable on that handler's executor. Otherwise it only logs that
 * the timer was already complete.
 */
package unnamed;

public final class WorkTimeoutRunnable implements Runnable {
    public final WorkTimeoutTracker owner;
    public final WorkGenerationalId workId;

    public WorkTimeoutRunnable(WorkTimeoutTracker workTimeoutTracker, WorkGenerationalId workGenerationalId) {
        this.owner = workTimeoutTracker;
        this.workId = workGenerationalId;
    }

    @Override
    public final void run() {
        // Holding the owner's lock makes removing the timeout and removing the worker one step for
        // any other code that uses the same lock.
        synchronized (this.owner.lock) {
            // A non-null result means this timer still owned the entry. A later run for the same
            // id finds nothing and takes the logging branch.
            if (this.owner.timeouts.remove(this.workId) != null) {
                TimedWorkHandler handler = (TimedWorkHandler) this.owner.workers.remove(this.workId);
                if (handler != null) {
                    WorkGenerationalId workId = this.workId;
                    WorkManagerLogger.getInstance().logDebug(TimedWorkHandler.TAG, "Exceeded time limits on execution for " + workId);
                    // The stop is handed to the handler's executor rather than run here, so it
                    // happens outside the lock.
                    handler.executor.execute(new StopWorkRunnable(handler, 0));
                }
            } else {
                WorkManagerLogger.getInstance().logDebug("WrkTimerRunnable", "Timer with " + this.workId + " is already marked as complete.");
            }
        }
    }
}
