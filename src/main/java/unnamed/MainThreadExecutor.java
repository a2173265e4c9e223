/*
 * Executor whose kind field picks the dispatch route for each Runnable. The no-argument
 * constructor uses kind 3, which posts to a MainHandler on the main looper. The two-argument
 * constructor accepts any handler object, which must have the type its kind expects, or execute
 * fails with a ClassCastException.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object handler;

    public MainThreadExecutor() {
        kind = 3;
        handler = new MainHandler(Looper.getMainLooper(), 2);
    }

    public MainThreadExecutor(Object obj, int i) {
        kind = i;
        handler = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            // Kind 0 wraps the task in a RunnableWrapper and hands it to another Executor.
            case 0:
                ((Executor) handler).execute(new RunnableWrapper(runnable, 0));
                return;
            case 1:
                ((HandlerHolder) handler).handler.post(runnable);
                return;
            case 2:
                WorkScheduler scheduler = ((ServiceContainer) ((ServiceComponent) handler).container).scheduler;
                // The scheduler passes through ServiceContainer.checkInitialized before any task
                // is posted to it.
                ServiceContainer.checkInitialized(scheduler);
                scheduler.post(runnable);
                return;
            // Any kind other than 0, 1 or 2 ends up here.
            default:
                ((MainHandler) handler).post(runnable);
                return;
        }
    }
}
