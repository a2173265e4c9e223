/*
 * Wraps an Android Handler to post runnables and to send or remove messages. It also hands out
 * HandlerMessage wrappers from one static pool, creating a new wrapper when the pool is empty.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageDispatcher {
    public static final ArrayList POOL = new ArrayList(50);
    public final Handler handler;

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    public static HandlerMessage obtain() {
        ArrayList arrayList = POOL;
        // The pool is shared by every instance, so access is locked on the list itself; taking the
        // last element avoids shifting the rest.
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                return new HandlerMessage();
            }
            return (HandlerMessage) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final HandlerMessage obtainMessage(int i, Object obj) {
        HandlerMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, obj);
        return obtain;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeMessages(int i) {
        // Code zero must not reach removeMessages; the check is given i != 0.
        MathUtils.checkArgument(i != 0);
        this.handler.removeMessages(i);
    }

    public final void sendEmptyMessage(int i) {
        this.handler.sendEmptyMessage(i);
    }
}
