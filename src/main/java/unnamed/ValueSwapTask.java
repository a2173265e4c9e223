/*
 * Copies a future's value into its owner, but only while the owner still holds this task as its
 * value.
 */
package unnamed;

public final class ValueSwapTask implements Runnable {
    public final StateOwner owner;
    public final ListenableFuture source;

    public ValueSwapTask(StateOwner stateOwner, ListenableFuture listenableFuture) {
        this.owner = stateOwner;
        this.source = listenableFuture;
    }

    @Override
    public final void run() {
        if (this.owner.value == this) {
            ListenableFuture listenableFuture = this.source;
            StateOwner stateOwner = this.owner;
            Object objH = StateOwner.getFutureValue(listenableFuture);
            // The compare-and-set from this task to the value lets only one writer replace the
            // task, and complete runs only for the writer that succeeded.
            if (StateHolder2.helper.compareAndSetValue(stateOwner, this, objH)) {
                StateOwner.complete(this.owner);
            }
        }
    }
}
