/*
 * A Closeable handle that gives up one reference to a pool entry. When the last reference goes and
 * the entry is marked for removal, it asks the pool to release the entry. The decrement and the
 * check both run under the pool's monitor, so closes of different handles see a consistent count.
 */
package unnamed;

import java.io.Closeable;

public final class ScopedRelease implements Closeable {
    public boolean closed;
    public final PoolEntry entry;
    public final ConnectionPool registry;

    public ScopedRelease(ConnectionPool connectionPool, PoolEntry poolEntry) {
        this.registry = connectionPool;
        this.entry = poolEntry;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // The closed flag makes a second close from the same thread do nothing, so one handle
        // never drops more than one reference.
        if (!this.closed) {
            this.closed = true;
            ConnectionPool connectionPool = this.registry;
            synchronized (connectionPool) {
                PoolEntry poolEntry = this.entry;
                poolEntry.refCount--;
                if (poolEntry.refCount == 0 && poolEntry.pendingRemoval) {
                    ErrorBodyFilter errorBodyFilter = ConnectionPool.ERROR_FILTER;
                    connectionPool.release(poolEntry);
                }
            }
        }
    }
}
