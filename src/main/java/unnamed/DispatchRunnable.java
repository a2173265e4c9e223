/*
 * Runnable that, when run, submits a new DispatchTask wrapping the task and handle to the
 * dispatcher's executor, with kind choosing the DispatchTask's third argument.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final SerialDispatcher dispatcher;
    public final Runnable runnable;
    public final ResultHolder2 handle;

    public DispatchRunnable(SerialDispatcher dispatcher, Runnable task, ResultHolder2 handle, int index) {
        this.kind = index;
        this.dispatcher = dispatcher;
        this.runnable = task;
        this.handle = handle;
    }


    @Override
    public final void run() {
        // The mapping is not the identity: kind 0 passes 0, kind 1 passes 2, and kind 2 or any
        // other value passes 1.
        switch (this.kind) {
            case 0:
                this.dispatcher.executor.execute(new DispatchTask(this.runnable, this.handle, 0));
                return;
            case 1:
                this.dispatcher.executor.execute(new DispatchTask(this.runnable, this.handle, 2));
                return;
            default:
                this.dispatcher.executor.execute(new DispatchTask(this.runnable, this.handle, 1));
                return;
        }
    }
}
