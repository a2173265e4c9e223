package unnamed;

import java.io.Closeable;

/**
 * Combines Closeable with four other interfaces and declares nothing itself.
 */
public interface ManagedResource extends Closeable, ScheduledHandle, Releasable, ScopedResource, TaskScope {
}
