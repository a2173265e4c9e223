/*
 * Compare-and-set on a task's listeners, value and waiters fields, each done under the task's own
 * monitor. The two setWaiter methods are plain field writes without a lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper2 extends AtomicHelperBase {

    @Override // unnamed.AtomicHelperBase
    public final boolean casListeners(AbstractTask abstractTask, ListenerNode expect, ListenerNode update) {
        // The check and the write happen together with respect to any other caller that also locks
        // this task.
        synchronized (abstractTask) {
            if (abstractTask.listeners != expect) {
                return false;
            }
            abstractTask.listeners = update;
            return true;
        }
    }

    @Override // unnamed.AtomicHelperBase
    public final boolean casValue(AbstractTask abstractTask, Object obj, Object obj2) {
        synchronized (abstractTask) {
            // The match is by reference, so an equal but distinct object does not count.
            if (abstractTask.value != obj) {
                return false;
            }
            abstractTask.value = obj2;
            return true;
        }
    }

    @Override // unnamed.AtomicHelperBase
    public final boolean casWaiters(AbstractTask abstractTask, WaiterNode2 expect, WaiterNode2 update) {
        synchronized (abstractTask) {
            if (abstractTask.waiters != expect) {
                return false;
            }
            abstractTask.waiters = update;
            return true;
        }
    }

    @Override // unnamed.AtomicHelperBase
    public final void setWaiterNext(WaiterNode2 waiter, WaiterNode2 next) {
        // Written without locking, unlike the compare-and-set methods.
        waiter.next = next;
    }

    @Override // unnamed.AtomicHelperBase
    public final void setWaiterThread(WaiterNode2 waiter, Thread thread) {
        waiter.thread = thread;
    }
}
