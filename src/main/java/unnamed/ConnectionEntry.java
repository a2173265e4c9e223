/*
 * Holds the connection state for one component: its binder callback, bound flag, pending queue and
 * retry count. A new entry is unbound with an empty queue and no retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ConnectionEntry {
    public ServiceBinder callback;
    public boolean bound = false;

    public final ArrayDeque pending = new ArrayDeque();
    public int retryCount = 0;

    public ConnectionEntry(final ComponentName componentName) {
        this.componentName = componentName;
    }

    public final ComponentName componentName;
}
