/*
 * Drains the host's queued tasks both as a choreographer frame callback and as a handler runnable,
 * and on a frame it also runs the registered frame callbacks. The host's lock guards the scheduled
 * flag and both lists.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Frame callback and runnable that dispatches a host's pending frame callbacks.
 * The host's two callback lists are swapped on each frame instead of reallocated.
 */
public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {
    public final FrameHost host;

    public FrameDispatcher(FrameHost host) {
        this.host = host;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Cancels any pending handler post of this object, so the handler does not drain the tasks
        // a second time after this frame.
        host.handler.removeCallbacks(this);

        FrameHost.drainTasks(host);

        ArrayList callbacks;
        synchronized (host.lock) {
            if (!host.frameScheduled) {
                return;
            }

            host.frameScheduled = false;
            callbacks = host.frameCallbacks;
            host.frameCallbacks = host.spareFrameCallbacks;
            host.spareFrameCallbacks = callbacks;
        }

        // Callbacks run outside the lock; any added meanwhile go into the other list and wait for
        // the next frame.
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            Choreographer.FrameCallback callback = (Choreographer.FrameCallback) callbacks.get(i);
            callback.doFrame(frameTimeNanos);
        }

        callbacks.clear();
    }

    @Override
    public final void run() {
        FrameHost.drainTasks(host);

        synchronized (host.lock) {
            if (host.frameCallbacks.isEmpty()) {
                host.choreographer.removeFrameCallback(this);
                host.frameScheduled = false;
            }
        }
    }
}
