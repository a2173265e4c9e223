/*
 * Groups a scope, a dispatcher, a lock object, a non-final running flag that starts false, and a
 * PendingQueue created with a 16-element Task array; the constructor only assigns them.
 */
package unnamed;

public final class TaskQueue {
    public final InputConnectionFactory scope;
    public final PendingQueue pending;
    public final TaskDispatcher dispatcher;
    public final Object lock;
    public boolean isRunning;

    public TaskQueue(final InputConnectionFactory scope, final TaskDispatcher dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.lock = new Object();
        this.pending = new PendingQueue(new Task[16]);
    }
}
