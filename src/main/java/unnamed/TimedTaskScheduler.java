/*
 * Runs work after a delay, either resuming a continuation or running a task.
 */
package unnamed;

public interface TimedTaskScheduler {
    void dispatch(long delay, ContinuationHandle continuation);

    StreamCloseCommand schedule(long delay, Runnable runnable, TaskContext context);
}
