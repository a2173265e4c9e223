/*
 * Declares a suspendable completion: exceptional completion, state, done and exception queries,
 * and two awaiting calls that take a ResumeHandle.
 */
package unnamed;

public interface Suspender {
    void completeExceptionally(Throwable th);

    Throwable getException();

    SuspenderState getState();

    boolean isDone();

    Object awaitResult(ResumeHandle continuation);

    Object awaitSuspend(ResumeHandle continuation);
}
