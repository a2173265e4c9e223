/*
 * Provides storage for a fixed size. Each createStorage call returns a new WorkManagerLogger built
 * from that size, whatever spec is passed. Two factories are equal, and hash alike, exactly when
 * their sizes match.
 */
package unnamed;

public final class StorageFactory implements StorageProvider {
    public final int size;

    public StorageFactory(int size) {
        this.size = size;
    }

    @Override
    public final ElapsedTimeSource createStorage(StorageSpec spec) {
        return new WorkManagerLogger(this.size, 12);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StorageFactory) && ((StorageFactory) obj).size == this.size;
    }

    @Override
    public final int hashCode() {
        return this.size;
    }
}
