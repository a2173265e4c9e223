/*
 * Node of a singly linked chain pairing a task with the executor meant to run it; next is the only
 * mutable field, and the shared EMPTY node holds neither a task nor an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StateMarker {
    public static final StateMarker EMPTY = new StateMarker();
    public StateMarker next;
    public final Executor executor;
    public final Runnable task;

    public StateMarker() {
        this.task = null;
        this.executor = null;
    }

    public StateMarker(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
