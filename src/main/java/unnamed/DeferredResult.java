/*
 * Bridges a callback-style completion to a ResolvableFuture held through FutureRef. complete sets
 * the result once by compare-and-set. finalize fails a future that is still pending when this
 * object is collected, and signals with null a listener that never saw completion.
 */
package unnamed;

public final class DeferredResult {
    public Object tag;
    public FutureRef completer;
    public CompletionSignal listener;
    public boolean completed;

    public final void complete(Object obj) {
        // Marked before the compare-and-set, so finalize skips the listener even if the future was
        // already settled elsewhere.
        completed = true;
        FutureRef completer = this.completer;
        if (completer != null) {
            SafeFuture future = completer.delegate;
            // A null result is swapped for ResolvableFuture.NULL_RESULT, because the
            // compare-and-set below treats a null slot as still pending.
            Object value = obj == null ? ResolvableFuture.NULL_RESULT : obj;
            // Only the first setter wins; if the future already holds a value, nothing is cleared
            // and the references stay in place.
            if (ResolvableFuture.ATOMIC_HELPER.casValue(future, null, value)) {
                ResolvableFuture.complete(future);
                // Dropping the tag, completer and listener after success makes finalize skip both
                // of its branches.
                tag = null;
                this.completer = null;
                listener = null;
            }
        }
    }

    @Override
    public final void finalize() {
        // A completer still attached here means complete never succeeded.
        FutureRef completer = this.completer;
        if (completer != null) {
            ResolvableFuture future = completer.delegate;
            if (!future.isDone()) {
                // The message carries the tag so the failure can be traced to whoever created the
                // completer.
                TaggedException th = new TaggedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag, 5);
                FailedFutureHolder failure = new FailedFutureHolder(th);
                if (ResolvableFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
                    ResolvableFuture.complete(future);
                }
            }
        }
        // Runs independently of the future branch above, so the listener is notified even when
        // there was no completer.
        if (!completed) {
            CompletionSignal listener = this.listener;
            if (listener != null) {
                listener.set(null);
            }
        }
    }
}
