/*
 * Action run with a Suspender and a Continuation, returning an Object.
 */
package unnamed;

public abstract class SuspendingAction extends BaseFetchConfig {
    public abstract Object execute(Suspender suspender, Continuation continuation);
}
