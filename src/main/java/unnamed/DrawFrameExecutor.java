package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Runs a submitted task during the next draw of the host window. The draw listener is removed
 * once drawing has been reported, or after a 10 second deadline when no task arrives.
 */
public final class DrawFrameExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final HostActivity host;
    public Runnable pending;
    public boolean scheduled;
    /**
     * Ten-second deadline measured from construction, not from attach.
     */
    public final long deadlineMillis = SystemClock.uptimeMillis() + 10_000L;

    public DrawFrameExecutor(HostActivity host) {
        this.host = host;
    }

    public final void attach(View content) {
        // Guards against registering the same listener twice.
        if (scheduled) {
            return;
        }
        scheduled = true;
        content.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.getClass();
        pending = runnable;
        // Request a draw so the pending task runs in onDraw.
        View gate = host.getWindow().getDecorView();
        gate.getClass();
        // While attached, a redraw is requested so onDraw picks the task up; invalidate is legal
        // only on the main thread, so other threads use postInvalidate.
        if (scheduled) {
            if (Objects2.equal(Looper.myLooper(), Looper.getMainLooper())) {
                gate.invalidate();
            } else {
                gate.postInvalidate();
            }
        } else {
            // When not attached, a deferred task is posted to the next animation frame.
            gate.postOnAnimation(new DeferredTask(this, 12));
        }
    }

    @Override
    public void onDraw() {
        Runnable runnable = pending;
        if (runnable != null) {
            // pending is cleared after the run, so a task that throws stays pending and runs again
            // on the next draw.
            runnable.run();
            pending = null;

            DrawReportState reporter = (DrawReportState) host.drawReporter.getValue();
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            // The listener stays attached until the host reports drawing; until then later tasks
            // keep running on draws.
            if (reported) {
                scheduled = false;
                host.getWindow().getDecorView().post(this);
                return;
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            // Safety net: never let the listener leak if no task arrives.
            scheduled = false;
            host.getWindow().getDecorView().post(this);
        }
    }

    // Posted from onDraw so the listener is removed outside the draw pass.
    @Override
    public void run() {
        host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
