/*
 * Dispatcher singleton that always reports a dispatch as needed and passes every task to a shared
 * scheduler dispatcher.
 */
package unnamed;

public final class ImmediateDispatcher extends TaskDispatcher {
    public static final SchedulerDispatcher delegate = DispatcherDefaults.shared;
    public static final ImmediateDispatcher instance = new ImmediateDispatcher();

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // getClass only fails fast if delegate is null; the result is the constant true.
        delegate.getClass();
        return !false;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        delegate.dispatch(coroutineContext, runnable);
    }
}
