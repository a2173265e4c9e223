/*
 * Shared statics: a ThreadLocal slot, a WeakHashMap starting at capacity 0, and a lock object.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadStateHolder {
    public static final ThreadLocal<Object> threadLocalState = new ThreadLocal<>();
    public static final WeakHashMap<Object, Object> weakCache = new WeakHashMap<>(0);
    public static final Object lock = new Object();
}
