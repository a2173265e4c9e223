/*
 * Base for event loops that keep a lazily created task queue and a weighted pending counter, and
 * call the subclass's shutdown once the count drops to zero or below after shutdownRequested has
 * been set.
 */
package unnamed;

public abstract class TaskEventLoop extends TaskDispatcher {

    public static final int DEFAULT_FLAGS;
    public long pendingCount;
    public boolean shutdownRequested;

    public TaskDeque taskQueue;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final TaskDispatcher limitedParallelism(int i) {
        // The requested parallelism is only checked; the same loop is returned for any value the
        // check accepts.
        IconFactoryDefault.checkParallelism(i);
        return this;
    }

    public final void enqueue(QueuedTask task) {
        TaskDeque queue = this.taskQueue;
        if (queue == null) {
            queue = new TaskDeque();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    // Tasks counted with z set weigh 1 << 32.
    public final void incrementCount(boolean z) {
        this.pendingCount += z ? 4294967296L : 1L;
        if (z) {
            return;
        }
        // Only unweighted increments set shutdownRequested; for example incrementCount(false) then
        // decrementCount(false) takes the count from 1 to 0 and triggers shutdown.
        this.shutdownRequested = true;
    }

    public final boolean processNextTask() {
        QueuedTask task;
        TaskDeque queue = this.taskQueue;
        // Tasks run on the calling thread in first-in, first-out order; false means no queue
        // exists yet or it is empty.
        if (queue == null || (task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst())) == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract long processNextEvent();

    public abstract void shutdown();

    public final void decrementCount(boolean z) {
        long j = this.pendingCount - (z ? 4294967296L : 1L);
        this.pendingCount = j;
        if (j <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }
}
