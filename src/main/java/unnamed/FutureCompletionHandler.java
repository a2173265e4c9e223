/*
 * Bridges a coroutine-style completion to a CompletableFuture: a normal result completes the
 * future with that value, while cancellation completes it exceptionally with the cause. Used as a
 * BiFunction, it cancels this job with a null cause whatever value and error it receives.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public final class FutureCompletionHandler extends FutureCompletionBase implements BiFunction {
    public final CompletableFuture future;

    public FutureCompletionHandler(CoroutineContext coroutineContext, CompletableFuture completableFuture) {
        super(coroutineContext, true, true);
        this.future = completableFuture;
    }

    @Override
    public final void onCompleted(Object value) {
        this.future.complete(value);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        this.future.completeExceptionally(cause);
    }

    @Override
    public final Object apply(Object value, Object error) {
        cancel(null);
        return UnitValue.INSTANCE;
    }
}
