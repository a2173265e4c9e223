/*
 * Implements the future-state update operations with monitor locks on the future instead of atomic
 * instructions. The compare-and-set methods compare by reference and write only on a match. The
 * getAndUnset methods swap in the TOMBSTONE or EMPTY sentinel and return the prior value. All four
 * of these methods lock the future itself, while the waiter thread and next setters write plain
 * fields without locking.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends DispatcherHolder2 {
    @Override
    public final void setWaiterThread(Waiter waiter, Thread newValue) {
        waiter.thread = newValue;
    }

    @Override
    public final void setWaiterNext(Waiter waiter, Waiter newValue) {
        waiter.next = newValue;
    }

    @Override
    public final boolean casWaiters(AbstractFutureState future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) return false;
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) return false;
            future.value = update;
            return true;
        }
    }

    @Override
    public final Waiter getAndUnsetWaiters(FutureHolder future) {
        Waiter tombstone = Waiter.TOMBSTONE;
        synchronized (future) {
            Waiter waiter = future.waiters;
            // When the field already holds TOMBSTONE, it is left as is and TOMBSTONE is returned.
            if (waiter != tombstone) {
                future.waiters = tombstone;
            }
            return waiter;
        }
    }

    @Override
    public final Listener getAndUnsetListeners(FutureHolder future) {
        Listener listener = Listener.EMPTY;
        synchronized (future) {
            Listener existing = future.listeners;
            if (existing != listener) {
                future.listeners = listener;
            }
            return existing;
        }
    }
}
