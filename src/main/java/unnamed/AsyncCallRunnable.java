/*
 * Executes one asynchronous HTTP call on the current worker thread. It renames the thread after
 * the call's URL, enters the call's timeout, fetches the response and passes it to the callback,
 * or routes failures to onFailure. The dispatcher is told this runnable finished on every exit
 * from the inner block, and the thread's previous name is restored last.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCallRunnable implements Runnable {
    public final RealCall call;
    public final HttpCallback callback;
    public volatile AtomicInteger executionCount;

    public AsyncCallRunnable(RealCall call, HttpCallback callback) {
        this.call = call;
        this.callback = callback;
        this.executionCount = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        // The thread name is built from the request URL's redact() form and is put back in the
        // outer finally, so a pooled thread never keeps it.
        String threadName = "OkHttp ".concat(this.call.originalRequest.url.redact());
        RealCall call = this.call;
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(threadName);

        try {
            boolean signalledCallback = false;
            call.timeout.enter();
            try {
                Response response = call.getResponse();
                // Set before onResponse runs, so an exception thrown by the callback itself is not
                // reported a second time through onFailure.
                signalledCallback = true;
                this.callback.onResponse(call, response);
            } catch (Throwable t) {
                if (t instanceof IOException) {
                    IOException e1 = (IOException) t;
                    if (signalledCallback) {
                        // The callback already ran, so this IOException came from the callback and
                        // is only logged, at level 4.
                        Logger2.INSTANCE.log(4, "Callback failure for " + RealCall.describe(call), e1);
                    } else {
                        this.callback.onFailure(call, e1);
                    }
                } else {
                    // A non-IO throwable cancels the call. If no callback ran yet, it is wrapped
                    // as the cause of an IOException for onFailure. It is then rethrown unchanged
                    // unless it is an InterruptedException.
                    call.cancel();
                    if (!signalledCallback) {
                        IOException e2 = new IOException("canceled due to " + t);
                        e2.initCause(t);
                        this.callback.onFailure(call, e2);
                    }

                    if (!(t instanceof InterruptedException)) {
                        throw sneakyThrow(t);
                    }

                    // The InterruptedException is swallowed here, so the interrupt flag is set
                    // again to keep the interruption visible to code that runs on this thread
                    // later.
                    Thread.currentThread().interrupt();
                }
            } finally {
                Dispatcher dispatcher = call.client.dispatcher;
                // This is in a finally block, so it also runs when a throwable is rethrown above.
                Dispatcher.finished(dispatcher, null, null, this, 3);
            }
        } finally {
            thread.setName(oldName);
        }
    }

    // Rethrows any throwable without wrapping it in an unchecked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
