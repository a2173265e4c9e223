/*
 * Wraps a coroutine context as a closeable scope, so try-with-resources can end its work: close
 * cancels that same context with a null cause.
 */
package unnamed;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {

    public final CoroutineContext coroutineContext;

    public CoroutineScopeCloser(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        CoroutineUtils.cancel(this.coroutineContext, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
