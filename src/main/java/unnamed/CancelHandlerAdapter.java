/*
 * Adapts three kinds of cleanup to one cancellation callback. The kind code fixed at construction
 * decides whether cancellation cancels a scheduled future, forwards the cause to a user callback,
 * or disposes a scheduled handle, and toString reports the same choice. The target must have the
 * type its kind casts to, or a ClassCastException is raised when it is used.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerAdapter implements CancellationCallback {
    public final int kind;
    public final Object target;

    public CancelHandlerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // Any kind other than 0 or 1 falls to the dispose branch, so an unexpected code is treated
        // as a handle.
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((UnaryCallback) this.target).invoke(th);
                return;
            default:
                ((ScheduledHandle) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + this.target + ']';
            case 1:
                return "CancelHandler.UserSupplied[" + ((UnaryCallback) this.target).getClass().getSimpleName() + '@' + DebugText.hexAddress(this) + ']';
            default:
                return "DisposeOnCancel[" + this.target + ']';
        }
    }
}
