/*
 * Handler whose variant 0 finishes background load tasks on its looper, while other variants use
 * the default Handler dispatch. A message with what 1 carries a TaskResult. If the task is not
 * cancelled, its first value is delivered to the loader; if it is cancelled, the loader may start
 * its pending task. In both cases, waiters on the task's latch are released.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {

    public final int variant;

    public TaskHandler(Looper looper, int i) {
        super(looper);
        this.variant = i;
        switch (i) {
            case 1:
                Looper.getMainLooper();
                break;
            case 2:
                Looper.getMainLooper();
                break;
            case 3:
                Looper.getMainLooper();
                break;
            case 4:
                Looper.getMainLooper();
                break;
        }
    }

    /**
     * Messages go first to the supplied callback, as with any Handler.
     */
    public TaskHandler(Looper looper, Callback callback, int i) {
        super(looper, callback);
        this.variant = i;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.variant) {
            case 0: {
                TaskResult result = (TaskResult) message.obj;
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        LoadTask task = result.task;
                    }
                } else {
                    LoadTask task = result.task;
                    Object obj = result.values[0];
                    boolean cancelled = task.cancelled.get();
                    CountDownLatch doneLatch = task.doneLatch;
                    TaskLoader loader = task.loader;
                    // A cancelled task only matters if it is still the loader's cancellingTask.
                    // That reference is cleared before executePendingTask, so the next task can
                    // start.
                    if (cancelled) {
                        try {
                            if (loader.cancellingTask == task) {
                                SystemClock.uptimeMillis();
                                loader.cancellingTask = null;
                                loader.executePendingTask();
                            }
                        } finally {
                            // The countdown sits in finally, so a thread waiting on the latch is
                            // released even if the loader throws.
                            doneLatch.countDown();
                        }
                    } else {
                        try {
                            loader.dispatchLoadComplete(task, obj);
                        } finally {
                            doneLatch.countDown();
                        }
                    }
                    // Status 3 is written only after the latch is released and only when neither
                    // branch threw.
                    task.status = 3;
                }
                return;
            }
            default:
                super.handleMessage(message);
                return;
        }
    }
}
