/*
 * Builds a background scope for a repository: every instance combines the single statically built
 * error-handler context with the IO dispatcher, adds two further context elements, and hands the
 * result to withDefaultDispatcher.
 */
package unnamed;

public final class CoroutineScopeHolder {
    public static final CoroutineErrorHandler ioContext;
    public final Source repository;
    public final BackgroundScope scope;

    static {
        SharedValue empty = SharedValue.HANDLER_ACTION;
        CoroutineErrorHandler ctx = new CoroutineErrorHandler(empty, 1);
        ioContext = ctx;
    }

    public CoroutineScopeHolder(Source repository) {
        this.repository = repository;
        TaskDispatcher defaultDispatcher = TaskDispatchers.IO;
        CoroutineErrorHandler rpc = ioContext;
        rpc.getClass();

        this.scope = CoreUtils.withDefaultDispatcher(ContextOps.combine(rpc, defaultDispatcher)
                .plus(EmptyContextHolder.INSTANCE).plus(new CoroutineCtx(null)));
    }
}
