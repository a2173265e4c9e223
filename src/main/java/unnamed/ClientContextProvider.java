/*
 * Supplies a coroutine value chosen by kind when invoked: kind 0 yields the engine client's
 * configured dispatcher, falling back to the IO dispatcher when none is set. Any other kind builds
 * a fresh context from a new parent job, an error handler, the scope's lazily created dispatcher
 * and a fixed coroutine name.
 */
package unnamed;

public final class ClientContextProvider implements Function0 {
    public final int kind;
    public final ClosableCoroutineScope client;

    public ClientContextProvider(ClosableCoroutineScope client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ClosableCoroutineScope closableCoroutineScope = this.client;
        switch (kind) {
            case 0: {
                // Kind 0 assumes the scope is an EngineClient; any other scope type makes this
                // cast throw ClassCastException.
                TaskDispatcher taskDispatcher = ((EngineClient) closableCoroutineScope).config.dispatcher;
                if (taskDispatcher == null) {
                    DefaultDispatcher sharedDispatcher = DispatcherProvider.shared;
                    taskDispatcher = IoDispatcher.INSTANCE;
                }
                return taskDispatcher;
            }
            default:
                return ContextOps.combine(new ParentJob(null), new CoroutineErrorHandler(Any.INSTANCE, 0)).plus((TaskDispatcher) closableCoroutineScope.lazyScope.getValue()).plus(new CoroutineLabel("ktor-cio-context"));
        }
    }
}
