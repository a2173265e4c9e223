/*
 * Runnable wrapper that does a best-effort setup of the current thread before running the wrapped
 * task. Mode 0 changes the thread priority; any other mode calls ScrapeTuning.threadSetup.
 */
package unnamed;

import android.os.Process;

import com.k2.consolelauncher.core.domain.ScrapeTuning;

public final class BackgroundTask implements Runnable {
    public final Runnable task;

    public BackgroundTask(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Lowers the thread's priority; a failure here does not stop the task.
                try {
                    Process.setThreadPriority(10);
                } catch (Throwable throwable) {}
                this.task.run();
                return;
            }
            default: {
                // Errors from the setup hook are swallowed as well, so the task runs whatever the
                // hook throws.
                try {
                    ScrapeTuning.threadSetup.invoke();
                } catch (Throwable throwable) {}
                this.task.run();
                return;
            }
        }
    }

    public final int mode;
}
