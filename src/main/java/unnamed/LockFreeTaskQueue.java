/*
 * A queue of Runnables whose current dr4 core is held in a volatile field and swapped only through
 * updater. Each operation reads the current core and tries its step on it. When the core signals
 * it cannot serve the step, the operation installs core.c() by compareAndSet and retries on the
 * new core.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue {
    public static final AtomicReferenceFieldUpdater<LockFreeTaskQueue, Object> updater;
    private volatile Object _cur$volatile = new dr4(8, false);

    static {
        updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
    }

    public final boolean addLast(Runnable runnable) {
        while (true) {
            dr4 core = (dr4) updater.get(this);
            // 0 from core.a means the task was added. 1 moves the queue to the next core and
            // retries, and 2 ends with false.
            int result = core.a(runnable);
            if (result != 0) {
                if (result == 1) {
                    dr4 next = core.c();
                    // The loop stops once this thread installs next or another thread has already
                    // replaced core, and either way the outer loop re-reads the current core.
                    while (!updater.compareAndSet(this, core, next) && updater.get(this) == core) {
                    }
                } else if (result == 2) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    public final void close() {
        while (true) {
            dr4 core = (dr4) updater.get(this);
            // close finishes only when core.b() returns true; until then it moves to the next core
            // and tries again.
            if (core.b()) {
                return;
            }
            dr4 next = core.c();
            while (!updater.compareAndSet(this, core, next) && updater.get(this) == core) {
            }
        }
    }

    public final int size() {
        dr4 core = (dr4) updater.get(this);
        core.getClass();
        long state = dr4.f.get(core);
        // The state packs two 30-bit counters, bits 0–29 and 30–59. Size is the upper minus the
        // lower, masked to 30 bits, so 7 and 3 give 4.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            dr4 core = (dr4) updater.get(this);
            Object element = core.d();
            // Any element, including null, is returned as it is. Only the dr4.g marker makes the
            // queue advance to the next core and retry.
            if (element != dr4.g) {
                return element;
            }
            dr4 next = core.c();
            while (!updater.compareAndSet(this, core, next) && updater.get(this) == core) {
            }
        }
    }
}
