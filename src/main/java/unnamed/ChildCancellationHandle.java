/*
 * Extends ScheduledHandle with a parent-handle getter and a boolean-returning child-cancellation
 * callback that receives the cause.
 */
package unnamed;

public interface ChildCancellationHandle extends ScheduledHandle {
    ParentHandle getParent();

    boolean childCancelled(Throwable th);
}
