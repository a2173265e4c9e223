/*
 * A closeable handle on one pool entry. Closing it lowers the entry's reference count once, under
 * the pool's lock, and asks the pool to dispose of the entry when the count reaches zero while a
 * close is pending.
 */
package unnamed;

public final class ReleaseHandle implements AutoCloseable {
    public boolean released;
    public final ResourcePool pool;
    public final PoolEntry entry;

    public ReleaseHandle(ResourcePool resourcePool, PoolEntry poolEntry) {
        this.pool = resourcePool;
        this.entry = poolEntry;
    }

    @Override
    public final void close() {
        // The released flag makes later close calls do nothing, so one handle lowers the count at
        // most once.
        if (!this.released) {
            this.released = true;
            ResourcePool owner = this.pool;
            synchronized (owner.lock) {
                PoolEntry poolEntry = this.entry;
                int i = poolEntry.refCount - 1;
                poolEntry.refCount = i;
                if (i == 0 && poolEntry.closePending) {
                    owner.dispose(poolEntry);
                }
            }
            return;
        }
    }
}
