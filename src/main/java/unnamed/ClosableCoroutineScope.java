/*
 * Base for a client engine that builds its scope and coroutine context lazily and can be closed
 * once. The first close call alone finishes the ConfirmationController found under the job key of
 * that context; later calls do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ClosableCoroutineScope implements ClientEngine {
    /**
     * Atomic updater over the volatile closed field; compareAndSet from 0 to 1 lets exactly one
     * close call through, even when several threads close at once.
     */
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(ClosableCoroutineScope.class, "closed");
    private volatile int closed = 0;
    public final SynchronizedLazy lazyScope;
    public final SynchronizedLazy lazyContext;
    
    public ClosableCoroutineScope() {
        ClientContextProvider kProperty = new ClientContextProvider(this, 0);
        this.lazyScope = new SynchronizedLazy(kProperty);

        ClientContextProvider kProperty2 = new ClientContextProvider(this, 1);
        this.lazyContext = new SynchronizedLazy(kProperty2);
    }
    
    @Override // unnamed.ClientEngine
    public void close() {
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            ConfirmationController controller = null;
            KeyedEntry element = getCoroutineContext().getElement(JobKey.KEY);
            if (element instanceof ConfirmationController) {
                controller = (ConfirmationController)element;
            }
            // A context with no such controller just ends the call, but the flag stays set, so
            // close never retries.
            if (controller == null) {
                return;
            }
            controller.finish();
        }
    }

    @Override // unnamed.ClientEngine
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext)this.lazyContext.getValue();
    }
}
