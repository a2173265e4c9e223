/*
 * Connects a FutureTask to an AsyncWork object. The callable runs the background work. When the
 * future finishes, done() reads the outcome and hands it to the work object through postResult,
 * unless the object's taskInvoked flag is already set. A failure inside the callable goes to
 * HttpConfig.reportError, and an interruption is only logged.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskWorker extends FutureTask {
    public final AsyncWork task;

    public AsyncTaskWorker(AsyncWork task, WorkCallable callable) {
        super(callable);
        this.task = task;
    }

    /**
     * FutureTask calls this once the future has completed, failed or been cancelled, so get()
     * returns or throws at once instead of waiting.
     */
    @Override
    public final void done() {
        AsyncWork task = this.task;
        AtomicBoolean cancelled = task.taskInvoked;
        try {
            Object result = get();
            if (!cancelled.get()) {
                task.postResult(result);
                return;
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            HttpConfig.reportError("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            if (!cancelled.get()) {
                task.postResult(null);
            }
        } catch (Throwable e) {
            HttpConfig.reportError("An error occurred while executing doInBackground()", e);
        }
    }
}
